/*
 * A ProbeTask with no fields, exposed as INSTANCE, whose call() hands back fetchC()'s result. The
 * name helpers form a chain: C calls B, B calls A, and only A builds the string. The string is the
 * simple class name written twice.
 */
package apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial;

/** {@link ProbeContract.ProbeTask} wrapper around {@link ProbeContract.TaskResults#fetchC()}. */
public final class SpinWaitTaskC implements ProbeContract.ProbeTask {
    public static final SpinWaitTaskC INSTANCE = new SpinWaitTaskC();

    /**
     * The class is final and its simple name is non-empty, so the empty branch is never taken. The
     * result is "SpinWaitTaskCSpinWaitTaskC".
     */
    public String getDoubledClassNameA() {
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String getDoubledClassNameB() {
        getDoubledClassNameA();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String getDoubledClassNameC() {
        // Runs B, which runs A, and throws away both results. The returned string equals A's.
        getDoubledClassNameB();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public void busyWaitShort() {
        for (int j = 0; j < 66; j++) {}
    }

    public void busyWaitMedium() {
        for (int j = 0; j < 67; j++) {}
    }

    public void busyWaitLong() {
        for (int j = 0; j < 34; j++) {}
    }

    @Override
    public final Object call() {
        // Each call goes to fetchC() afresh; its return value or exception passes through
        // untouched.
        return ProbeContract.TaskResults.fetchC();
    }
}
