package ru.sydezo.cashless.views.fragments;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import ru.sydezo.cashless.card.MirPay;

/**
 * Prompts the user to present a card and starts a card check when shown. The Ok button only
 * dismisses the dialog.
 */
public class ListEcFragment extends DialogFragment {

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
        // super.show only commits the transaction, so the check starts before the dialog is
        // actually on screen.
        MirPay mirPay = new MirPay();
        mirPay.checkCard();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage("Приложите карту")
                .setPositiveButton("Ok", (dialog, which) -> {
                }).create();
    }
}
