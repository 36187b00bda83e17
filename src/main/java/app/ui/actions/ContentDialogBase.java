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
        ClickAction click = new ClickAction(this, baseDialog);
        baseDialog.findViewById(R.id.content_dialog_confirm).setOnClickListener(click);
        baseDialog.findViewById(R.id.content_dialog_cancel).setOnClickListener(click);
    }

    /** A click on the dialog's confirm or cancel view: runs that view's action, then dismisses. */
    public static void handleClick(ContentDialogBase<?> dialog, BaseDialog baseDialog, View view) {
        Action action = view.getId() == R.id.content_dialog_confirm ? dialog.onConfirm
                : view.getId() == R.id.content_dialog_cancel ? dialog.onCancel : null;
        if (action != null) {
            action.call();
        }
        baseDialog.dismiss();
    }
}
