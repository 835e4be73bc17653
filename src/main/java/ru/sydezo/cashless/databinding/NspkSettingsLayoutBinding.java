/*
 * Holds typed references to the nspk_settings_layout views: an app bar and a toolbar, a linear
 * layout, a save button, eight EditText fields and eight TextInputLayout views. inflate creates
 * the tree and passes its root to bind. bind looks up every id in a fixed order and only then
 * calls the private constructor, so a returned instance has all twenty views set, and none can
 * later be replaced. If any id is absent, bind throws with the first absent id, and nothing is
 * returned.
 */
package ru.sydezo.cashless.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import ru.sydezo.cashless.R;

public final class NspkSettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * The TextInputLayout fields are looked up separately from the EditText fields, so each pair
   * costs two lookups, and a missing layout fails bind just as a missing edit field does.
   */
  @NonNull
  public final TextInputLayout nspkCacheBoxNumberLayout;

  /**
   * Found under R.id.nspk_cash_box_number. The EditText ids are in snake case and the layout ids
   * in camel case, so renaming an id in the layout means changing the matching R.id reference in
   * bind.
   */
  @NonNull
  public final EditText nspkCashBoxNumber;

  @NonNull
  public final EditText nspkFesApiKey;

  @NonNull
  public final TextInputLayout nspkFesApiKeyLayout;

  @NonNull
  public final EditText nspkFesBasePath;

  @NonNull
  public final TextInputLayout nspkFesBasePathLayout;

  @NonNull
  public final EditText nspkFesConnectionTimeout;

  @NonNull
  public final TextInputLayout nspkFesConnectionTimeoutLayout;

  @NonNull
  public final EditText nspkFesMac;

  @NonNull
  public final TextInputLayout nspkFesMacLayout;

  @NonNull
  public final EditText nspkFesReadTimeout;

  @NonNull
  public final TextInputLayout nspkFesReadTimeoutLayout;

  @NonNull
  public final EditText nspkFesResponseTimeout;

  @NonNull
  public final TextInputLayout nspkFesResponseTimeoutLayout;

  @NonNull
  public final EditText nspkFesWriteTimeout;

  @NonNull
  public final TextInputLayout nspkFesWriteTimeoutLayout;

  @NonNull
  public final Button saveNspkSettingsBtn;

  @NonNull
  public final Toolbar toolbarSettings;

  /**
   * Takes the twenty views in the same order bind finds them. Many neighbouring parameters share a
   * type (EditText, TextInputLayout), so swapping two of them would still compile and would put
   * the wrong view in a field.
   */
  private NspkSettingsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout linearLayout4,
      @NonNull TextInputLayout nspkCacheBoxNumberLayout, @NonNull EditText nspkCashBoxNumber,
      @NonNull EditText nspkFesApiKey, @NonNull TextInputLayout nspkFesApiKeyLayout,
      @NonNull EditText nspkFesBasePath, @NonNull TextInputLayout nspkFesBasePathLayout,
      @NonNull EditText nspkFesConnectionTimeout,
      @NonNull TextInputLayout nspkFesConnectionTimeoutLayout, @NonNull EditText nspkFesMac,
      @NonNull TextInputLayout nspkFesMacLayout, @NonNull EditText nspkFesReadTimeout,
      @NonNull TextInputLayout nspkFesReadTimeoutLayout, @NonNull EditText nspkFesResponseTimeout,
      @NonNull TextInputLayout nspkFesResponseTimeoutLayout, @NonNull EditText nspkFesWriteTimeout,
      @NonNull TextInputLayout nspkFesWriteTimeoutLayout, @NonNull Button saveNspkSettingsBtn,
      @NonNull Toolbar toolbarSettings) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.linearLayout4 = linearLayout4;
    this.nspkCacheBoxNumberLayout = nspkCacheBoxNumberLayout;
    this.nspkCashBoxNumber = nspkCashBoxNumber;
    this.nspkFesApiKey = nspkFesApiKey;
    this.nspkFesApiKeyLayout = nspkFesApiKeyLayout;
    this.nspkFesBasePath = nspkFesBasePath;
    this.nspkFesBasePathLayout = nspkFesBasePathLayout;
    this.nspkFesConnectionTimeout = nspkFesConnectionTimeout;
    this.nspkFesConnectionTimeoutLayout = nspkFesConnectionTimeoutLayout;
    this.nspkFesMac = nspkFesMac;
    this.nspkFesMacLayout = nspkFesMacLayout;
    this.nspkFesReadTimeout = nspkFesReadTimeout;
    this.nspkFesReadTimeoutLayout = nspkFesReadTimeoutLayout;
    this.nspkFesResponseTimeout = nspkFesResponseTimeout;
    this.nspkFesResponseTimeoutLayout = nspkFesResponseTimeoutLayout;
    this.nspkFesWriteTimeout = nspkFesWriteTimeout;
    this.nspkFesWriteTimeoutLayout = nspkFesWriteTimeoutLayout;
    this.saveNspkSettingsBtn = saveNspkSettingsBtn;
    this.toolbarSettings = toolbarSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NspkSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NspkSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from that parent
    // without adding it. The explicit addView below runs only on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.nspk_settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NspkSettingsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if R.id.nspk_fes_mac is missing, the ten lookups before it succeed and id holds
    // R.id.nspk_fes_mac at the break. That id is then turned into a resource name for the message.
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

      id = R.id.nspkCacheBoxNumberLayout;
      TextInputLayout nspkCacheBoxNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (nspkCacheBoxNumberLayout == null) {
        break missingId;
      }

      id = R.id.nspk_cash_box_number;
      EditText nspkCashBoxNumber = ViewBindings.findChildViewById(rootView, id);
      if (nspkCashBoxNumber == null) {
        break missingId;
      }

      id = R.id.nspk_fes_api_key;
      EditText nspkFesApiKey = ViewBindings.findChildViewById(rootView, id);
      if (nspkFesApiKey == null) {
        break missingId;
      }

      id = R.id.nspkFesApiKeyLayout;
      TextInputLayout nspkFesApiKeyLayout = ViewBindings.findChildViewById(rootView, id);
      if (nspkFesApiKeyLayout == null) {
        break missingId;
      }

      id = R.id.nspk_fes_base_path;
      EditText nspkFesBasePath = ViewBindings.findChildViewById(rootView, id);
      if (nspkFesBasePath == null) {
        break missingId;
      }

      id = R.id.nspkFesBasePathLayout;
      TextInputLayout nspkFesBasePathLayout = ViewBindings.findChildViewById(rootView, id);
      if (nspkFesBasePathLayout == null) {
        break missingId;
      }

      id = R.id.nspk_fes_connection_timeout;
      EditText nspkFesConnectionTimeout = ViewBindings.findChildViewById(rootView, id);
      if (nspkFesConnectionTimeout == null) {
        break missingId;
      }

      id = R.id.nspkFesConnectionTimeoutLayout;
      TextInputLayout nspkFesConnectionTimeoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (nspkFesConnectionTimeoutLayout == null) {
        break missingId;
      }

      id = R.id.nspk_fes_mac;
      EditText nspkFesMac = ViewBindings.findChildViewById(rootView, id);
      if (nspkFesMac == null) {
        break missingId;
      }

      id = R.id.nspkFesMacLayout;
      TextInputLayout nspkFesMacLayout = ViewBindings.findChildViewById(rootView, id);
      if (nspkFesMacLayout == null) {
        break missingId;
      }

      id = R.id.nspk_fes_read_timeout;
      EditText nspkFesReadTimeout = ViewBindings.findChildViewById(rootView, id);
      if (nspkFesReadTimeout == null) {
        break missingId;
      }

      id = R.id.nspkFesReadTimeoutLayout;
      TextInputLayout nspkFesReadTimeoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (nspkFesReadTimeoutLayout == null) {
        break missingId;
      }

      id = R.id.nspk_fes_response_timeout;
      EditText nspkFesResponseTimeout = ViewBindings.findChildViewById(rootView, id);
      if (nspkFesResponseTimeout == null) {
        break missingId;
      }

      id = R.id.nspkFesResponseTimeoutLayout;
      TextInputLayout nspkFesResponseTimeoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (nspkFesResponseTimeoutLayout == null) {
        break missingId;
      }

      id = R.id.nspk_fes_write_timeout;
      EditText nspkFesWriteTimeout = ViewBindings.findChildViewById(rootView, id);
      if (nspkFesWriteTimeout == null) {
        break missingId;
      }

      id = R.id.nspkFesWriteTimeoutLayout;
      TextInputLayout nspkFesWriteTimeoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (nspkFesWriteTimeoutLayout == null) {
        break missingId;
      }

      id = R.id.saveNspkSettingsBtn;
      Button saveNspkSettingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveNspkSettingsBtn == null) {
        break missingId;
      }

      // The toolbar is looked up from rootView, not from appBarLayout, so the lookup does not
      // depend on which container it sits in below the root.
      id = R.id.toolbarSettings;
      Toolbar toolbarSettings = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSettings == null) {
        break missingId;
      }

      // Reached only when all twenty checks have passed; the cast still requires the root to be a
      // ConstraintLayout, or ClassCastException is thrown.
      return new NspkSettingsLayoutBinding((ConstraintLayout) rootView, appBarLayout,
          linearLayout4, nspkCacheBoxNumberLayout, nspkCashBoxNumber, nspkFesApiKey,
          nspkFesApiKeyLayout, nspkFesBasePath, nspkFesBasePathLayout, nspkFesConnectionTimeout,
          nspkFesConnectionTimeoutLayout, nspkFesMac, nspkFesMacLayout, nspkFesReadTimeout,
          nspkFesReadTimeoutLayout, nspkFesResponseTimeout, nspkFesResponseTimeoutLayout,
          nspkFesWriteTimeout, nspkFesWriteTimeoutLayout, saveNspkSettingsBtn, toolbarSettings);
    }
    // getResourceName gives the package, type and entry name for id, so the message names the view
    // as a layout resource rather than a bare number. It throws Resources.NotFoundException if id
    // has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
