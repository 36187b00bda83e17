package app.calendar.main.dialog.guide;

import android.app.AlertDialog;
import android.content.Context;

import app.calendar.main.res.generated.common.resources.R;

/** Tells that the device has no compass sensor, so the dial can't turn. */
public class GuideDialog {
    private final AlertDialog dialog;

    public GuideDialog(Context context) {
        dialog = new AlertDialog.Builder(context)
                .setMessage(R.string.god_guide_no_sensor)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    public void show() {
        dialog.show();
    }
}
