/*
 * Exposes the product_fragment layout's RecyclerView and ProgressBar as fields, beside a
 * ConstraintLayout root. inflate creates the tree, and bind checks both ids before the private
 * constructor builds the holder, so a bound instance always holds both views.
 */
package ru.sydezo.cashless.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sydezo.cashless.R;

public final class ProductFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView productsList;

  @NonNull
  public final ProgressBar progressBar;

  private ProductFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView productsList, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.productsList = productsList;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView. The inflater
    // itself is told not to attach, so the view is added at most once.
    View root = inflater.inflate(R.layout.product_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.productsList;
      RecyclerView productsList = ViewBindings.findChildViewById(rootView, id);
      if (productsList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Both lookups have passed here; a root that is not a ConstraintLayout fails the cast with
      // ClassCastException.
      return new ProductFragmentBinding((ConstraintLayout) rootView, productsList, progressBar);
    }
    // id still holds the lookup that failed, either R.id.productsList or R.id.progressBar, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
