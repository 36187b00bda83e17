/*
 * Declares a one-method task type returning Object, and a holder of static result methods that
 * callers reach by class name. Each result method returns null whichever is called.
 */
package apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial;

/** The probe tasks of the serial package: each answers one value, and none of them carries a value. */
public final class ProbeContract {
    private ProbeContract() {
    }

    /**
     * The result is typed only as Object, so a caller must know or check its type.
     */
    public interface ProbeTask {
        Object call();
    }

    public static final class TaskResults {
        /**
         * The private constructor leaves only the static methods in use.
         */
        private TaskResults() {
        }

        /**
         * Each of these returns null, so a caller using any result must handle null before using
         * it.
         */
        public static Object fetchA() { return null; }
        public static Object fetchB() { return null; }
        public static Object fetchC() { return null; }
        public static Object fetchD() { return null; }
        public static Object fetchE() { return null; }
        public static Object fetchF() { return null; }
        public static Object fetchG() { return null; }
        public static Object fetchH() { return null; }
        public static Object fetchI() { return null; }
        public static Object fetchJ() { return null; }
        public static Object fetchK() { return null; }
        public static Object fetchL() { return null; }
        public static Object taskOneResult() { return null; }
        public static Object taskTwoResult() { return null; }
        public static Object taskThreeResult() { return null; }
        public static Object taskFourResult() { return null; }
        public static Object taskFiveResult() { return null; }
    }
}
