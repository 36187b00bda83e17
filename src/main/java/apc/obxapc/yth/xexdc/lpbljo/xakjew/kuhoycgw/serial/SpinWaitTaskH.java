/*
 * A ProbeTask with no fields, shared as INSTANCE, whose call() forwards fetchH()'s result.
 * getDoubledClassNameA builds the simple class name twice, and B and C both call A first, then
 * return an equal string.
 */
package apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial;

/** {@link ProbeContract.ProbeTask} wrapper around {@link ProbeContract.TaskResults#fetchH()}. */
public final class SpinWaitTaskH implements ProbeContract.ProbeTask {
    public static final SpinWaitTaskH INSTANCE = new SpinWaitTaskH();

    public void busyWaitThenFinish() {
        for (int j = 0; j < 19; j++) {}
        busyWait();
    }

    /**
     * The class is final with a non-empty simple name, so the result is always
     * "SpinWaitTaskHSpinWaitTaskH".
     */
    public String getDoubledClassNameA() {
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String getDoubledClassNameB() {
        // A's value is thrown away; the return is recomputed here.
        getDoubledClassNameA();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String getDoubledClassNameC() {
        getDoubledClassNameA();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public void busyWait() {
        for (int j = 0; j < 42; j++) {}
    }

    @Override
    public final Object call() {
        // No state is kept, so fetchH() runs on each call() and its value is returned unchanged.
        return ProbeContract.TaskResults.fetchH();
    }
}
