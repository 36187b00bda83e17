/*
 * A ProbeTask with no fields, exposed as INSTANCE, whose call() returns fetchI()'s value. The name
 * helpers form the longest chain in this set: A calls E, E calls B, B calls C, and C calls D. Only
 * D computes the doubled simple class name. Every helper returns that same string.
 */
package apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial;

/** {@link ProbeContract.ProbeTask} wrapper around {@link ProbeContract.TaskResults#fetchI()}. */
public final class SpinWaitTaskI implements ProbeContract.ProbeTask {
    public static final SpinWaitTaskI INSTANCE = new SpinWaitTaskI();

    public void busyWaitThenPause() {
        for (int j = 0; j < 54; j++) {}
        busyWaitThenRetry();
    }

    public void busyWaitThenRetry() {
        for (int j = 0; j < 75; j++) {}
        busyWait();
    }

    public String getDoubledClassNameA() {
        // Trace: A calls E, E calls B, B calls C, C calls D. Four nested results are discarded
        // before A builds "SpinWaitTaskISpinWaitTaskI".
        getDoubledClassNameE();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String getDoubledClassNameB() {
        getDoubledClassNameC();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String getDoubledClassNameC() {
        getDoubledClassNameD();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    /**
     * The end of the chain. The class is final, so getClass().getSimpleName() is "SpinWaitTaskI"
     * and is never empty.
     */
    public String getDoubledClassNameD() {
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String getDoubledClassNameE() {
        getDoubledClassNameB();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public void busyWait() {
        for (int j = 0; j < 15; j++) {}
    }

    @Override
    public final Object call() {
        // fetchI() is called again on each call(); its value or exception passes through as is.
        return ProbeContract.TaskResults.fetchI();
    }
}
