/*
 * ButterKnife binding for BasketFragment. The constructor looks up each bound view by id in the
 * inflated layout and stores it in the fragment's fields, and unbind clears them again.
 */
package ru.sydezo.cashless.views.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.sydezo.cashless.R;

public class BasketFragment_ViewBinding implements Unbinder {
  private BasketFragment target;

  public BasketFragment_ViewBinding(BasketFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with IllegalStateException when the id is missing from the
    // layout, so each id here must exist in basket_fragment.
    target.total = Utils.findRequiredViewAsType(source, R.id.totalSum, "field 'total'", TextView.class);
    target.payButton = Utils.findRequiredViewAsType(source, R.id.payButton, "field 'payButton'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.payLoading, "field 'progressBar'", ProgressBar.class);
    target.basketList = Utils.findRequiredViewAsType(source, R.id.basketList, "field 'basketList'", RecyclerView.class);
    target.clearBasketButton = Utils.findRequiredViewAsType(source, R.id.cancelButton, "field 'clearBasketButton'", Button.class);
  }

  @Override
  public void unbind() {
    BasketFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment drops its view references after its view is gone.
    target.total = null;
    target.payButton = null;
    target.progressBar = null;
    target.basketList = null;
    target.clearBasketButton = null;
  }
}
