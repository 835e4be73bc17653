/*
 * Wires a CategoriesFragment's download button, progress bar and category list to views found
 * under a root view, and nulls those fields again on unbind.
 */
package ru.sydezo.cashless.views.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.sydezo.cashless.R;

public class CategoriesFragment_ViewBinding implements Unbinder {
  private CategoriesFragment target;

  public CategoriesFragment_ViewBinding(CategoriesFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view has
    // another type.
    target.downloadPriceButton = Utils.findRequiredViewAsType(source, R.id.downloadPrice, "field 'downloadPriceButton'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.categoriesList = Utils.findRequiredViewAsType(source, R.id.categoriesList, "field 'categoriesList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CategoriesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes unbind one-shot: a second call hits the check above and throws
    // instead of passing silently.
    this.target = null;

    target.downloadPriceButton = null;
    target.progressBar = null;
    target.categoriesList = null;
  }
}
