/*
 * Gives typed access to the views of the new_login_fragment layout: two text views, an image, a
 * button, a progress bar and two edit fields. Callers get an instance in one of two ways: inflate
 * builds the layout and hands the new root to bind, or an already inflated root is passed straight
 * to bind. bind resolves every id before the private constructor runs. An instance therefore
 * exists only when all seven views were found, and its final fields never change afterwards.
 */
package ru.sydezo.cashless.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sydezo.cashless.R;

public final class NewLoginFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView editTextText;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView invitation;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText userLogin;

  @NonNull
  public final EditText userPassword;

  /**
   * Private, so bind is the only caller, and each argument is a view it has already checked for
   * null.
   */
  private NewLoginFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView editTextText, @NonNull ImageView imageView3, @NonNull TextView invitation,
      @NonNull Button loginButton, @NonNull ProgressBar progressBar, @NonNull EditText userLogin,
      @NonNull EditText userPassword) {
    this.rootView = rootView;
    this.editTextText = editTextText;
    this.imageView3 = imageView3;
    this.invitation = invitation;
    this.loginButton = loginButton;
    this.progressBar = progressBar;
    this.userLogin = userLogin;
    this.userPassword = userPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can build layout params for
    // the root from the parent without adding it; the adding happens on the next lines instead.
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.new_login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLoginFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if the layout lacks R.id.invitation, the first two lookups succeed and id is left
    // at R.id.invitation. The break then skips the return, and the exception gives that id's
    // resource name.
    missingId: {
      id = R.id.editTextText;
      TextView editTextText = ViewBindings.findChildViewById(rootView, id);
      if (editTextText == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.invitation;
      TextView invitation = ViewBindings.findChildViewById(rootView, id);
      if (invitation == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.userLogin;
      EditText userLogin = ViewBindings.findChildViewById(rootView, id);
      if (userLogin == null) {
        break missingId;
      }

      id = R.id.userPassword;
      EditText userPassword = ViewBindings.findChildViewById(rootView, id);
      if (userPassword == null) {
        break missingId;
      }

      // The cast needs the root view to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all seven lookups have passed.
      return new NewLoginFragmentBinding((ConstraintLayout) rootView, editTextText, imageView3,
          invitation, loginButton, progressBar, userLogin, userPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
