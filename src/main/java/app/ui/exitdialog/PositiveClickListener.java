/*
 * Click listener for the exit dialog's positive button. It keeps the dialog control and the bound
 * dialog and forwards each click to the control. The control dismisses the dialog first and then
 * runs the positive callback, which is LoggingCallback in the helper's setup.
 */
package app.ui.exitdialog;

import android.view.View;

import app.settings.BaseDialog;

public final class PositiveClickListener implements View.OnClickListener {

    /**
     * Runs an empty loop, then delegateAfterIdle, which runs idleShort and another empty loop; no
     * field is read or changed.
     */
    public void idleThenDelegate() {
        for (int i = 0; i < 43; i++) {
        }
        delegateAfterIdle();
    }

    /**
     * Fixed at construction in onBindDialog, so each binding gets its own listener tied to that
     * dialog.
     */
    public final ExitDialogHelper.ExitDialogControl dialogControl;
    public final BaseDialog dialog;

    public PositiveClickListener(ExitDialogHelper.ExitDialogControl dialogControl, BaseDialog dialog) {
        this.dialogControl = dialogControl;
        this.dialog = dialog;
    }

    /**
     * The static dispatch is needed because the click handler on the control is private.
     */
    @Override
    public final void onClick(View clickView) {
        ExitDialogHelper.ExitDialogControl.dispatchPositive(this.dialogControl, this.dialog, clickView);
    }

    public void delegateAfterIdle() {
        idleShort();
        for (int i = 0; i < 84; i++) {
        }
    }

    public void idleShort() {
        for (int i = 0; i < 39; i++) {
        }
    }

    public String getSimpleNameDoubled() {
        getSimpleNameThrice();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public String getSimpleNameRepeated() {
        getSimpleNameThrice();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public String getSimpleNameTwice() {
        getSimpleNameRepeated();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public String getSimpleNameThrice() {
        getSimpleNameTwice();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }
}
