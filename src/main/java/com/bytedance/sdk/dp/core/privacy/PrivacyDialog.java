/*
 * Shows a privacy dialog with a settle button and a cancel button, forwarding the user's choice to
 * an optional Callback. Settle calls onSettle and then dismisses the dialog. The cancel button,
 * the back key and a touch outside the dialog all lead to onCancel2. Views and listeners are wired
 * in the constructor, before the dialog can be shown.
 */
package com.bytedance.sdk.dp.core.privacy;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.bytedance.sdk.dp.R;

import app.ui.AppContext;
import app.ui.BaseDialog;

public class PrivacyDialog extends BaseDialog {

    private Callback listener;

    public PrivacyDialog(Activity activity, Callback listener) {
        super(activity, R.style.ttdp_privacy_dialog_style);
        this.listener = listener;
        initViews();
    }

    private void initViews() {
        setContentView(LayoutInflater.from(AppContext.getContext())
                .inflate(R.layout.ttdp_dialog_privacy, null));
        Button btnSettle = (Button) findViewById(R.id.ttdp_tv_settle);
        btnSettle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSettle();
                }
                // The dialog is dismissed even when no callback was supplied.
                dismiss();
            }
        });
        Button btnCancel = (Button) findViewById(R.id.ttdp_tv_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel2();
                }
                // dismiss() does not trigger the OnCancelListener, so the cancel button reports
                // onCancel2 only once.
                dismiss();
            }
        });

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // This listener covers back-key and outside-touch cancellation, which setCancelable and
        // setCanceledOnTouchOutside above make possible.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.onCancel2();
                }
            }
        });
    }

    public interface Callback {

        void onSettle();

        void onCancel2();
    }
}
