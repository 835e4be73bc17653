/*
 * Confirmation dialog fragment. newInstance puts the photo URL, name and SNILS into the arguments,
 * onCreate reads them back into fields, and onCreateDialog builds an AlertDialog from them.
 * Because the values travel in the arguments Bundle, a recreated dialog shows the same data. The
 * positive-click listener is held only in a field.
 */
package ru.sydezo.cashless.views.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.squareup.picasso.Picasso;

import java.util.Objects;

import ru.sydezo.cashless.R;

/**
 * Payment confirmation dialog showing a person's photo, full name and SNILS code. The positive
 * button calls the listener passed to setListener, if one was.
 */
public class ConfirmDialog extends DialogFragment {

    private String urlPath;
    private String fioValue;
    private String snilsValue;
    private ConfirmDialog.NoticeDialogListener listener;

    public static ConfirmDialog newInstance(String urlPath, String fio, String snils) {
        ConfirmDialog f = new ConfirmDialog();

        // The arguments Bundle survives recreation, which is why the values are not just set on
        // fields here.
        Bundle args = new Bundle();
        args.putString("urlPath", urlPath);
        args.putString("fio", fio);
        args.putString("snils", snils);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        // Without arguments the three fields stay null. The text views then show nothing, and
        // Picasso receives a null URL.
        if (bundle != null) {
            urlPath = bundle.getString("urlPath");
            fioValue = bundle.getString("fio");
            snilsValue = bundle.getString("snils");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public interface NoticeDialogListener {
        void onDialogPositiveClick(DialogFragment dialog);
    }

    public void setListener(NoticeDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireNonNull throws a NullPointerException if the fragment has no activity when the
        // dialog is built.
        AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));

        // The root is null because the AlertDialog supplies the parent through setView.
        View v = getActivity().getLayoutInflater().inflate(R.layout.confirm_dialog, null);

        ImageView photo = v.findViewById(R.id.personPhoto);
        TextView fio = v.findViewById(R.id.fio);
        TextView snils = v.findViewById(R.id.snils);

        fio.setText(fioValue);
        snils.setText(snilsValue);

        // Picasso loads the photo asynchronously and shows the error drawable if the load fails.
        Picasso.with(getActivity())
                .load(urlPath)
                .error(R.drawable.ic_error_black_24dp)
                .into(photo);

        builder.setView(v)
                .setTitle(R.string.dialog_pay_confirm_title)
                .setPositiveButton(R.string.dialog_pay_confirm_positiveButton,
                        (dialog, id) -> {
                            // none after recreation: the dialog only closes
                            if (listener != null) {
                                listener.onDialogPositiveClick(ConfirmDialog.this);
                            }
                        })
                .setNegativeButton(R.string.dialog_pay_confirm_negativeButton,
                        (dialog, id) -> dialog.dismiss());
        return builder.create();
    }
}
