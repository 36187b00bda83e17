package app.ui.actions;

import android.content.Context;
import android.view.View;

import app.main.core.feature.common.base.R;
import app.settings.BaseDialog;
import app.settings.DialogBuilder;
import app.ui.Action;

/**
 * A prompt dialog with a confirm and a cancel button. The subclass sets a layout that holds views
 * with the ids content_dialog_confirm and content_dialog_cancel. Either button runs its action and
 * dismisses the dialog; every dismissal runs the dismiss action.
 */
public abstract class ContentDialogBase<T extends ContentDialogBase<T>> extends DialogBuilder<T> {
    private Action onConfirm;
    private Action onCancel;

    public ContentDialogBase(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T setOnConfirm(Action onConfirm) {
        this.onConfirm = onConfirm;
        return self();
    }

    public T setOnCancel(Action onCancel) {
        this.onCancel = onCancel;
        return self();
    }

    public T setOnDismiss(Action onDismiss) {
        return setOnDismissCallback(onDismiss);
    }

    public void display() {
        show();
    }

    @Override
    public void onBindDialog(BaseDialog baseDialog) {
        super.onBindDialog(baseDialog);
        bindButton(baseDialog, R.id.content_dialog_confirm, onConfirm);
        bindButton(baseDialog, R.id.content_dialog_cancel, onCancel);
    }

    private static void bindButton(BaseDialog baseDialog, int id, Action action) {
        View button = baseDialog.findViewById(id);
        button.setOnClickListener(v -> {
            if (action != null) {
                action.call();
            }
            baseDialog.dismiss();
        });
    }
}
