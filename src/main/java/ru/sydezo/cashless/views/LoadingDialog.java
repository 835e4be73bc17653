/*
 * A modal progress dialog with one line of text: the public constructors inflate the layout, block
 * closing by back press or outside touch, and fill in the message, after which setMessage can
 * replace the text.
 */
package ru.sydezo.cashless.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import ru.sydezo.cashless.R;

public class LoadingDialog extends Dialog {
    TextView tvMessage;

    public LoadingDialog(Context context, String message) {
        this(context, R.style.DefaultLoadingDialogStyle, message);
    }

    public LoadingDialog(Context context, int theme, String message) {
        super(context, theme);
        init(message);
    }

    /**
     * This constructor does not call init, so tvMessage stays null and setMessage must not be used
     * on dialogs built this way.
     */
    protected LoadingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    void init(String message) {
        setContentView(R.layout.dialog_loading);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
        }
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        tvMessage = findViewById(R.id.tv_message);
        // Blank input falls back to the loading string resource; for example "  " trims to length
        // 0 and shows that default, while setMessage later sets text with no such fallback.
        if (message == null || message.trim().length() == 0) {
            tvMessage.setText(R.string.loading);
        } else {
            tvMessage.setText(message);
        }
    }

    public void setMessage(String msg) {
        tvMessage.setText(msg);
    }
}
