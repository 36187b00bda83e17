package apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial;

import java.util.Random;

/** Shared helpers of the serial package. */
public final class Registry {
    private static final Random RANDOM = new Random();

    private Registry() {
    }

    /** A random whole number from min to max, both included. */
    public static int randomInt(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }
}
