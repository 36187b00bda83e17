/*
 * Immutable wrapper for one mode value. @IntDef limits it to 0, 1 or 2 for lint only: SOURCE
 * retention drops the check, and the constructor accepts any int.
 */
package app.ui;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Mode {
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_FIRST = 1;

    public static final int MODE_SECOND = 2;

    @IntDef({MODE_DEFAULT, MODE_FIRST, MODE_SECOND})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ModeDef {
    }

    private final int mode;

    public Mode(@ModeDef int mode) {
        this.mode = mode;
    }

    @ModeDef
    public int getMode() {
        return mode;
    }
}
