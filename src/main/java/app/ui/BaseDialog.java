package app.ui;

import android.app.Activity;
import android.app.Dialog;

/** A content-SDK dialog over an activity, with the object it is shown for. */
public class BaseDialog extends Dialog {
    public Object boundObject;

    public BaseDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
    }
}
