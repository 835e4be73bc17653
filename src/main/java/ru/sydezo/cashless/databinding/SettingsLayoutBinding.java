/*
 * Gives typed fields for the settings_layout views: an app bar and a toolbar, a linear layout, a
 * progress bar, a save button and a spinner, under a ConstraintLayout root. inflate makes the tree
 * and delegates to bind, which finds all six views in order and only then constructs the holder.
 * The first missing id ends bind with an exception that names it.
 */
package ru.sydezo.cashless.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.sydezo.cashless.R;

public final class SettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button saveSettings;

  @NonNull
  public final Spinner scanType;

  @NonNull
  public final Toolbar toolbarSettings;

  /**
   * Private, so every instance comes from bind, with all six views already checked for null.
   */
  private SettingsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout linearLayout4,
      @NonNull ProgressBar progressBar, @NonNull Button saveSettings, @NonNull Spinner scanType,
      @NonNull Toolbar toolbarSettings) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.linearLayout4 = linearLayout4;
    this.progressBar = progressBar;
    this.saveSettings = saveSettings;
    this.scanType = scanType;
    this.toolbarSettings = toolbarSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attach. The root gets no layout params from a
    // parent, and the caller adds it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveSettings;
      Button saveSettings = ViewBindings.findChildViewById(rootView, id);
      if (saveSettings == null) {
        break missingId;
      }

      // A view under this id that is not a Spinner fails with ClassCastException at this
      // assignment rather than yielding null, because the lookup takes its type from the local.
      id = R.id.scanType;
      Spinner scanType = ViewBindings.findChildViewById(rootView, id);
      if (scanType == null) {
        break missingId;
      }

      id = R.id.toolbarSettings;
      Toolbar toolbarSettings = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSettings == null) {
        break missingId;
      }

      // Every lookup has succeeded; the root must be a ConstraintLayout for this cast to pass.
      return new SettingsLayoutBinding((ConstraintLayout) rootView, appBarLayout, linearLayout4,
          progressBar, saveSettings, scanType, toolbarSettings);
    }
    // Example: if only R.id.scanType is absent, four lookups pass, id keeps R.id.scanType, and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
