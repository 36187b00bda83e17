/*
 * A ProbeTask with no fields, exposed through a shared INSTANCE. Each call() returns whatever
 * fetchA() returns. The name helpers build the class's simple name written twice, and
 * getDoubledClassNameB does the actual work.
 */
package apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial;

/** {@link ProbeContract.ProbeTask} wrapper around {@link ProbeContract.TaskResults#fetchA()}. */
public final class SpinWaitTaskA implements ProbeContract.ProbeTask {
    public static final SpinWaitTaskA INSTANCE = new SpinWaitTaskA();

    public void busyWaitThenProbe() {
        for (int j = 0; j < 30; j++) {}
        busyWait();
    }

    /**
     * Calls getDoubledClassNameB and drops its result, then builds and returns the same string
     * again.
     */
    public String getDoubledClassNameA() {
        getDoubledClassNameB();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    /**
     * The class is final, so getClass() is always SpinWaitTaskA, and its simple name is never
     * empty. The result is therefore always "SpinWaitTaskASpinWaitTaskA".
     */
    public String getDoubledClassNameB() {
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String getDoubledClassNameC() {
        getDoubledClassNameB();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public void busyWait() {
        for (int j = 0; j < 59; j++) {}
    }

    @Override
    public final Object call() {
        // No caching and no handling here: each call goes to fetchA() again, and its value or
        // exception passes straight through.
        return ProbeContract.TaskResults.fetchA();
    }
}
