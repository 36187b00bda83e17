/*
 * A ProbeTask with no fields, shared through INSTANCE, whose call() forwards fetchE()'s result.
 * Two name helpers, D and E, compute the doubled simple class name themselves. B calls D, C calls
 * E, and A calls B, which then reaches D. Each helper returns the same string whatever it calls
 * first.
 */
package apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial;

/** {@link ProbeContract.ProbeTask} wrapper around {@link ProbeContract.TaskResults#fetchE()}. */
public final class SpinWaitTaskE implements ProbeContract.ProbeTask {
    public static final SpinWaitTaskE INSTANCE = new SpinWaitTaskE();

    public void busyWaitThenFinish() {
        for (int j = 0; j < 70; j++) {}
        busyWait();
    }

    public String getDoubledClassNameA() {
        // Trace: A calls B, B calls D, and both results are discarded before A builds its own
        // copy.
        getDoubledClassNameB();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String getDoubledClassNameB() {
        getDoubledClassNameD();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String getDoubledClassNameC() {
        // Calls E only for its effect on nothing shared; the value is recomputed here.
        getDoubledClassNameE();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    /**
     * The class is final, so this returns "SpinWaitTaskESpinWaitTaskE"; the empty-name branch
     * cannot occur for a named class.
     */
    public String getDoubledClassNameD() {
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String getDoubledClassNameE() {
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public void busyWait() {
        for (int j = 0; j < 100; j++) {}
    }

    @Override
    public final Object call() {
        // Each call runs fetchE() again and returns its value without change.
        return ProbeContract.TaskResults.fetchE();
    }
}
