package ru.sydezo.cashless.views.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.sydezo.cashless.R;

public class NfcActivityAll_ViewBinding implements Unbinder {
  private NfcActivityAll target;

  public NfcActivityAll_ViewBinding(NfcActivityAll target) {
    this(target, target.getWindow().getDecorView());
  }

  public NfcActivityAll_ViewBinding(NfcActivityAll target, View source) {
    this.target = target;

    target.panView = Utils.findRequiredViewAsType(source, R.id.panView, "field 'panView'", EditText.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    NfcActivityAll target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.panView = null;
    target.textView = null;
  }
}
