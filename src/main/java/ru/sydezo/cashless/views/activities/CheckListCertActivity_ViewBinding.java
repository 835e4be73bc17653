package ru.sydezo.cashless.views.activities;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.sydezo.cashless.R;

public class CheckListCertActivity_ViewBinding implements Unbinder {
  private CheckListCertActivity target;

  public CheckListCertActivity_ViewBinding(CheckListCertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckListCertActivity_ViewBinding(CheckListCertActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarCheckList, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    CheckListCertActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
  }
}
