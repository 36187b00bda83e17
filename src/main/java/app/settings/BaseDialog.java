package app.settings;

import android.app.Dialog;
import android.content.Context;

/** The dialog a {@link DialogBuilder} builds: a plain window showing the builder's layout. */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }
}
