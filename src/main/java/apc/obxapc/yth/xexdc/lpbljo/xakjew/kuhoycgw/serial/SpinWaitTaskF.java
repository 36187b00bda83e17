/*
 * A ProbeTask with no fields, shared as INSTANCE, whose call() returns fetchF()'s result.
 * getDoubledClassNameA builds the doubled simple class name. C calls A, and B calls C, so B
 * reaches A through two levels before returning the same value.
 */
package apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial;

/** {@link ProbeContract.ProbeTask} wrapper around {@link ProbeContract.TaskResults#fetchF()}. */
public final class SpinWaitTaskF implements ProbeContract.ProbeTask {
    public static final SpinWaitTaskF INSTANCE = new SpinWaitTaskF();

    public void busyWaitThenFinish() {
        for (int j = 0; j < 71; j++) {}
        busyWait();
    }

    /**
     * The class is final and named, so the result is always "SpinWaitTaskFSpinWaitTaskF".
     */
    public String getDoubledClassNameA() {
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String getDoubledClassNameB() {
        // Trace: B calls C, which calls A; neither result is used.
        getDoubledClassNameC();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String getDoubledClassNameC() {
        getDoubledClassNameA();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public void busyWait() {
        for (int j = 0; j < 35; j++) {}
    }

    @Override
    public final Object call() {
        // fetchF() is called anew on every call(); nothing is cached in this class.
        return ProbeContract.TaskResults.fetchF();
    }
}
