/*
 * Byte multiples as ints: KILOBYTE is 1024, MEGABYTE is 1,048,576 and GIGABYTE is 1,073,741,824,
 * which is still below the int maximum.
 */
package app.ui;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class SizeUnits {

    @Retention(RetentionPolicy.SOURCE)
    public @interface SizeUnit {}

    public static final int BYTE = 1;
    public static final int KILOBYTE = BYTE * 1024;
    public static final int MEGABYTE = KILOBYTE * 1024;
    public static final int GIGABYTE = MEGABYTE * 1024;
}
