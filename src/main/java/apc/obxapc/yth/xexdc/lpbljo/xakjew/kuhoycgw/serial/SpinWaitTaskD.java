/*
 * A ProbeTask with no fields, reachable through INSTANCE, whose call() returns fetchD()'s value.
 * getDoubledClassNameB builds the simple class name twice over, and getDoubledClassNameA calls it
 * first, then returns an equal string.
 */
package apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial;

/** {@link ProbeContract.ProbeTask} wrapper around {@link ProbeContract.TaskResults#fetchD()}. */
public final class SpinWaitTaskD implements ProbeContract.ProbeTask {
    public static final SpinWaitTaskD INSTANCE = new SpinWaitTaskD();

    public void busyWaitThenPause() {
        for (int j = 0; j < 13; j++) {}
        busyWaitShort();
    }

    public String getDoubledClassNameA() {
        // B's result is ignored; the return value below is computed anew.
        getDoubledClassNameB();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    /**
     * With the class final, getClass().getSimpleName() is "SpinWaitTaskD", so this returns
     * "SpinWaitTaskDSpinWaitTaskD".
     */
    public String getDoubledClassNameB() {
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public void busyWaitMedium() {
        for (int j = 0; j < 31; j++) {}
    }

    public void busyWaitShort() {
        for (int j = 0; j < 22; j++) {}
    }

    public void busyWaitLong() {
        for (int j = 0; j < 50; j++) {}
    }

    @Override
    public final Object call() {
        // Nothing is kept between calls; fetchD() runs on every call() and its result is returned
        // as is.
        return ProbeContract.TaskResults.fetchD();
    }
}
