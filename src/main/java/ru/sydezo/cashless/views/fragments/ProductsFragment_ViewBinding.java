/*
 * Wires a ProductsFragment's product list and progress bar to views found under a root view, and
 * nulls them on unbind.
 */
package ru.sydezo.cashless.views.fragments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.sydezo.cashless.R;

public class ProductsFragment_ViewBinding implements Unbinder {
  private ProductsFragment target;

  public ProductsFragment_ViewBinding(ProductsFragment target, View source) {
    this.target = target;

    target.productsList = Utils.findRequiredViewAsType(source, R.id.productsList, "field 'productsList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ProductsFragment target = this.target;
    // A second unbind throws because target was cleared on the first; nulling the fields leaves
    // the fragment holding no views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productsList = null;
    target.progressBar = null;
  }
}
