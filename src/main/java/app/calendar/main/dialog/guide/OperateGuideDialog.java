package app.calendar.main.dialog.guide;

import android.app.AlertDialog;
import android.content.Context;

import app.calendar.main.res.generated.common.resources.R;
import app.ui.SpUtils;

/** Shows how to use the compass; once shown, the page no longer opens it by itself. */
public class OperateGuideDialog {
    public static final String KEY_SHOWN = "key_has_operate_guide";

    private final Context context;
    private final AlertDialog dialog;

    public OperateGuideDialog(Context context) {
        this.context = context;
        dialog = new AlertDialog.Builder(context)
                .setMessage(R.string.god_guide_operate)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    public void show() {
        dialog.show();
        SpUtils.putBoolean(context, KEY_SHOWN, true);
    }
}
