package app.ui;

import android.content.Context;

import java.io.File;

/** Where the content SDK keeps its files. */
public final class StorageUtils {
    private StorageUtils() {
    }

    /** The video cache folder, made when missing. */
    public static File getVideoCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "video");
        dir.mkdirs();
        return dir;
    }
}
