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

    /** A task that answers one value. */
    public interface Labeled {
        Object call();
    }

    /** The values of the labeled tasks; none of them carries a value. */
    public static final class TaskResults {
        private TaskResults() {
        }

        public static Object alphaResult() { return null; }
        public static Object betaResult() { return null; }
        public static Object gammaResult() { return null; }
        public static Object deltaResult() { return null; }
        public static Object epsilonResult() { return null; }
        public static Object zetaResult() { return null; }
        public static Object etaResult() { return null; }
        public static Object thetaResult() { return null; }
        public static Object iotaResult() { return null; }
        public static Object kappaResult() { return null; }
        public static Object loadResult() { return null; }
    }
}
