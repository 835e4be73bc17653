/*
 * Binds a TransactionsFragment's views with ButterKnife. Construction finds each view by resource
 * id in the source view and stores it in a field of the fragment, and unbind sets those fields
 * back to null. The target reference held between the two calls also records whether unbind has
 * already run.
 */
package ru.sydezo.cashless.views.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.sydezo.cashless.R;

public class TransactionsFragment_ViewBinding implements Unbinder {
  private TransactionsFragment target;

  /**
   * Every lookup is both required and typed, so a missing id or a view of another class fails
   * here.
   */
  public TransactionsFragment_ViewBinding(TransactionsFragment target, View source) {
    this.target = target;

    target.HScrollLayout = Utils.findRequiredViewAsType(source, R.id.HScrollLayout, "field 'HScrollLayout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.transactionsList = Utils.findRequiredViewAsType(source, R.id.transactionsList, "field 'transactionsList'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.tryAgain = Utils.findRequiredViewAsType(source, R.id.tryAgain, "field 'tryAgain'", Button.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.emptyText, "field 'emptyText'", TextView.class);
  }

  @Override
  public void unbind() {
    TransactionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before the fields makes unbinding one-shot, and a second call fails the
    // check above.
    this.target = null;

    target.HScrollLayout = null;
    target.progressBar = null;
    target.transactionsList = null;
    target.empty = null;
    target.tryAgain = null;
    target.emptyText = null;
  }
}
