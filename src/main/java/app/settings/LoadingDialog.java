package app.settings;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.androidweather.projects.coldwarm.R;

/** A small dialog with a spinning progress indicator, shown while the app waits for something. */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.loading_dialog);
    }
}
