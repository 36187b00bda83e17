package app.ui.graphics;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import app.common.core.support.util.AppUtils2;

/** Reads the app's resources without a context at hand. */
public final class ResourceHelper {
    private ResourceHelper() {
    }

    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(AppUtils2.getApplication(), id);
    }

    public static Drawable getDrawable2(@DrawableRes int id) {
        return ContextCompat.getDrawable(AppUtils2.getApplication(), id);
    }
}
