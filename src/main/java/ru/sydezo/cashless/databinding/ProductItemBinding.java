/*
 * Wraps one product_item layout: a LinearLayout root holding a card, two images, two text views
 * and a button, all as final fields. inflate builds the layout and passes it to bind, which finds
 * all six child views before the private constructor runs, so an instance is never partly filled.
 * Unlike the other holders in this package, getRoot and the cast in bind use LinearLayout rather
 * than ConstraintLayout.
 */
package ru.sydezo.cashless.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sydezo.cashless.R;

public final class ProductItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountText;

  /**
   * Filled from R.id.card_view; the id and the field name differ in form, so search for card_view
   * when tracing this view in the layout.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final Button toBasket;

  private ProductItemBinding(@NonNull LinearLayout rootView, @NonNull TextView amountText,
      @NonNull CardView cardView, @NonNull ImageView imageView, @NonNull ImageView infoButton,
      @NonNull TextView nameText, @NonNull Button toBasket) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.cardView = cardView;
    this.imageView = imageView;
    this.infoButton = infoButton;
    this.nameText = nameText;
    this.toBasket = toBasket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns LinearLayout rather than View, so callers can use its LinearLayout methods without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it while leaving the
    // root detached. addView below runs only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.toBasket;
      Button toBasket = ViewBindings.findChildViewById(rootView, id);
      if (toBasket == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout, even though
      // all six lookups succeeded.
      return new ProductItemBinding((LinearLayout) rootView, amountText, cardView, imageView,
          infoButton, nameText, toBasket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
