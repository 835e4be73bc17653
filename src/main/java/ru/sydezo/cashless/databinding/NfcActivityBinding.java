/*
 * Binds the nfc_activity layout to a typed holder with one text view and one WebView, under a
 * ConstraintLayout root returned by getRoot. inflate builds the view tree and defers to bind,
 * which looks up both ids before constructing the holder. A missing view ends in an exception
 * rather than a partly filled object.
 */
package ru.sydezo.cashless.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sydezo.cashless.R;

public final class NfcActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final WebView webView;

  private NfcActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView9,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.textView9 = textView9;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has none to resolve the root's layout params against, and
    // nothing is attached; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nfc_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.webView;
      // The lookup's generic result takes its type from this local, so a view with this id that is
      // not a WebView fails with ClassCastException rather than returning null.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new NfcActivityBinding((ConstraintLayout) rootView, textView9, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
