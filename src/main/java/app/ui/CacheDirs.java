package app.ui;

import android.content.Context;

import java.io.File;

/** Where the shared HTTP client keeps its disk cache. */
public final class CacheDirs {
    private CacheDirs() {
    }

    public static File get(Context context) {
        return new File(context.getCacheDir(), "http");
    }
}
