/*
 * ButterKnife binding for TransactionFragment. The constructor looks up every annotated view in
 * the inflated layout and stores it in the fragment's fields, and unbind clears those fields
 * again. The fragment keeps the returned Unbinder, and unbind may run only once per binding.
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

public class TransactionFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which also uses it to detect a second call.
   */
  private TransactionFragment target;

  public TransactionFragment_ViewBinding(TransactionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field description if the ID is absent from the
    // layout or the view has another type, so a layout change breaks binding at once.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.dateCreated = Utils.findRequiredViewAsType(source, R.id.dateCreated, "field 'dateCreated'", TextView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.totalAmount, "field 'totalAmount'", TextView.class);
    target.personalFunds = Utils.findRequiredViewAsType(source, R.id.personalFunds, "field 'personalFunds'", TextView.class);
    target.personalFundsLayout = Utils.findRequiredViewAsType(source, R.id.personalFundsLayout, "field 'personalFundsLayout'", LinearLayout.class);
    target.operationType = Utils.findRequiredViewAsType(source, R.id.operationType, "field 'operationType'", TextView.class);
    // The layout ID is TxDateTime with a capital T while the field is txDateTime; the lookup
    // matches only as long as both stay as they are.
    target.txDateTime = Utils.findRequiredViewAsType(source, R.id.TxDateTime, "field 'txDateTime'", TextView.class);
    target.txRef = Utils.findRequiredViewAsType(source, R.id.txRef, "field 'txRef'", TextView.class);
    target.productsList = Utils.findRequiredViewAsType(source, R.id.productsList, "field 'productsList'", RecyclerView.class);
    target.cancelTransaction = Utils.findRequiredViewAsType(source, R.id.cancelTransaction, "field 'cancelTransaction'", Button.class);
    target.productsLayout = Utils.findRequiredViewAsType(source, R.id.productsLayout, "field 'productsLayout'", LinearLayout.class);
    target.sentToEmail = Utils.findRequiredViewAsType(source, R.id.sentToEmail, "field 'sentToEmail'", Button.class);
    target.sendToPrinter = Utils.findRequiredViewAsType(source, R.id.sendToPrinter, "field 'sendToPrinter'", Button.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", TextView.class);
    target.productsTotalAmount = Utils.findRequiredViewAsType(source, R.id.productsTotalAmount, "field 'productsTotalAmount'", TextView.class);
    target.transactionBottomButtons = Utils.findRequiredViewAsType(source, R.id.transactionBottomButtons, "field 'transactionBottomButtons'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TransactionFragment target = this.target;
    // A second unbind fails with this exception instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its fragment reference before the fields are cleared.
    this.target = null;

    // Every bound view field is nulled, so the fragment holds no views after the view hierarchy is
    // gone; any later use of these fields throws NullPointerException.
    target.progressBar = null;
    target.dateCreated = null;
    target.totalAmount = null;
    target.personalFunds = null;
    target.personalFundsLayout = null;
    target.operationType = null;
    target.txDateTime = null;
    target.txRef = null;
    target.productsList = null;
    target.cancelTransaction = null;
    target.productsLayout = null;
    target.sentToEmail = null;
    target.sendToPrinter = null;
    target.card = null;
    target.productsTotalAmount = null;
    target.transactionBottomButtons = null;
  }
}
