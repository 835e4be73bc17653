package ru.sydezo.cashless.views.fragments;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import ru.sydezo.cashless.card.CardInfo;
import ru.sydezo.cashless.card.MirPay;

/**
 * Prompts the user to present a card and starts a card check when shown. The Ok button only
 * dismisses the dialog; so does the end of the check.
 */
public class ListEcFragment extends DialogFragment implements MirPay.Callback {

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
        // super.show only commits the transaction, so the check starts before the dialog is
        // actually on screen.
        MirPay mirPay = new MirPay();
        mirPay.registerCallBack(this);
        mirPay.checkCard();
    }

    @Override
    public void onCardError(String response) {
        dismissAllowingStateLoss();
    }

    @Override
    public void onCardInfo(CardInfo data) {
        dismissAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage("Приложите карту")
                .setPositiveButton("Ok", (dialog, which) -> {
                }).create();
    }
}
