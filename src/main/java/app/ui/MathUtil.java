/*
 * Power-of-two helpers for int values.
 */
package app.ui;

public final class MathUtil {
    private MathUtil() {
        throw new IllegalStateException("No instances!");
    }
    
    public static int nextPowerOfTwo(int x) {
        // Rounds up to a power of two. For x=5, 32 - numberOfLeadingZeros(4) = 3, giving 8; x=8
        // also gives 8.
        return 1 << (32 - Integer.numberOfLeadingZeros(x - 1));
    }
    
    public static boolean isPowerOfTwo(int x) {
        return (x & (x - 1)) == 0;
    }
}
