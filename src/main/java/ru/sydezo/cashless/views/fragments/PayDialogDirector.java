/*
 * Builds the three AlertDialogs of the payment flow from string resources. Each one is returned
 * without being shown, so the caller decides when to call show(). The success and error dialogs
 * use the positive and negative dialog themes and offer only a dismiss button. The mixed-check
 * dialog uses the default theme and has two buttons, and only its positive button reaches the
 * caller, through MixCheckListener.
 */
package ru.sydezo.cashless.views.fragments;

import android.content.Context;
import android.text.Html;

import androidx.appcompat.app.AlertDialog;

import ru.sydezo.cashless.R;

class PayDialogDirector {

    /**
     * One dismiss button; nothing is reported back to the caller when it is tapped.
     */
    static AlertDialog createSuccessDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.PositiveDialogTheme);
        builder.setTitle(context.getString(R.string.dialog_pay_success_title))
                .setMessage(context.getString(R.string.dialog_pay_success_message))
                .setPositiveButton(context.getString(R.string.dialog_pay_success_positiveButton),
                        (dialogInterface, i) -> dialogInterface.dismiss());
        return builder.create();
    }

    /**
     * errorMessage is set verbatim, so the caller supplies the whole text.
     */
    static AlertDialog createErrorDialog(Context context, String errorMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.NegativeDialogTheme);
        builder.setTitle(context.getString(R.string.dialog_pay_error_title))
                .setMessage(errorMessage)
                .setNegativeButton(context.getString(R.string.dialog_pay_error_negativeButton),
                        (dialogInterface, i) -> dialogInterface.dismiss());
        return builder.create();
    }

    /**
     * message goes through Html.fromHtml, so markup in it is rendered. Plain text in
     * createErrorDialog is not. listener must be non-null, or the positive tap throws.
     */
    static AlertDialog createMixedCheckDialog(Context context, String message, MixCheckListener listener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.dialog_pay_mixed_title))
                .setMessage(Html.fromHtml(message))
                .setNegativeButton(context.getString(R.string.dialog_pay_mixed_negativeButton),
                        (dialogInterface, i) -> dialogInterface.dismiss())
                .setPositiveButton(context.getString(R.string.dialog_pay_mixed_positiveButton), (dialogInterface, i) -> {
                    // The listener runs before dismiss, so any work it starts still sees the
                    // dialog open; the negative button only dismisses and never calls it.
                    listener.onApply();
                    dialogInterface.dismiss();
                });
        return builder.create();
    }

    /**
     * Single callback, fired only by the positive button of the mixed-check dialog.
     */
    public interface MixCheckListener {
        void onApply();
    }
}
