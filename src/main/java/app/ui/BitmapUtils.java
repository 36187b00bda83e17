package app.ui;

import android.graphics.Bitmap;
import android.graphics.Color;

/** Checks on page snapshots. */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** Whether every pixel is white, each colour channel at most {@code threshold} below 255. */
    public static boolean isWhiteScreen(Bitmap bitmap, int threshold) {
        int width = bitmap.getWidth();
        int[] row = new int[width];
        for (int y = 0; y < bitmap.getHeight(); y++) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int pixel : row) {
                int min = 255 - threshold;
                if (Color.red(pixel) < min || Color.green(pixel) < min || Color.blue(pixel) < min) {
                    return false;
                }
            }
        }
        return true;
    }
}
