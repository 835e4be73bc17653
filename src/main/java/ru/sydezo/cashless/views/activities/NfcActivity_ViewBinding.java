package ru.sydezo.cashless.views.activities;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.sydezo.cashless.R;

public class NfcActivity_ViewBinding implements Unbinder {
  private NfcActivity target;

  public NfcActivity_ViewBinding(NfcActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NfcActivity_ViewBinding(NfcActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    NfcActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
