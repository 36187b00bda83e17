/*
 * A ProbeTask with no fields, exposed as INSTANCE, whose call() returns fetchG()'s value.
 * getDoubledClassNameC computes the doubled simple class name directly. A and B each call C first,
 * ignore what it returns, and build the same string.
 */
package apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial;

/** {@link ProbeContract.ProbeTask} wrapper around {@link ProbeContract.TaskResults#fetchG()}. */
public final class SpinWaitTaskG implements ProbeContract.ProbeTask {
    public static final SpinWaitTaskG INSTANCE = new SpinWaitTaskG();

    public String getDoubledClassNameA() {
        // C's result is discarded; the same string is built again below.
        getDoubledClassNameC();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String getDoubledClassNameB() {
        getDoubledClassNameC();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    /**
     * The class is final, so getClass() is SpinWaitTaskG and this returns
     * "SpinWaitTaskGSpinWaitTaskG".
     */
    public String getDoubledClassNameC() {
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public void busyWaitLong() {
        for (int j = 0; j < 79; j++) {}
    }

    public void busyWaitMedium() {
        for (int j = 0; j < 97; j++) {}
    }

    public void busyWaitShort() {
        for (int j = 0; j < 5; j++) {}
    }

    public void busyWaitExtra() {
        for (int j = 0; j < 49; j++) {}
    }

    @Override
    public final Object call() {
        // Every call() runs fetchG() again and returns its result untouched.
        return ProbeContract.TaskResults.fetchG();
    }
}
