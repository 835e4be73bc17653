/*
 * Looks up the four views of PersonNumberActivity and stores them in the activity's
 * package-private fields, then clears those fields on unbind. Each lookup is required, so a
 * missing id or a view of the wrong type fails at bind time, with the field name in the message.
 */
package ru.sydezo.cashless.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.sydezo.cashless.R;

public class PersonNumberActivity_ViewBinding implements Unbinder {
  private PersonNumberActivity target;

  public PersonNumberActivity_ViewBinding(PersonNumberActivity target) {
    // Without an explicit root, lookups start at the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PersonNumberActivity_ViewBinding(PersonNumberActivity target, View source) {
    this.target = target;

    target.personNumberField = Utils.findRequiredViewAsType(source, R.id.manualCodeField, "field 'personNumberField'", EditText.class);
    target.apply = Utils.findRequiredViewAsType(source, R.id.applyButton, "field 'apply'", Button.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancelButton, "field 'cancel'", Button.class);
    target.qrCodeButton = Utils.findRequiredViewAsType(source, R.id.qrCodeButton, "field 'qrCodeButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    PersonNumberActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personNumberField = null;
    target.apply = null;
    target.cancel = null;
    target.qrCodeButton = null;
  }
}
