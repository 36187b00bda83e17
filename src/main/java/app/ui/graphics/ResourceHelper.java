package app.ui.graphics;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import app.common.core.support.util.AppUtils2;

/** Reads app resources without a context at hand. */
public final class ResourceHelper {
    private ResourceHelper() {
    }

    public static Drawable getDrawable2(int resId) {
        return ContextCompat.getDrawable(AppUtils2.getApplication(), resId);
    }
}
