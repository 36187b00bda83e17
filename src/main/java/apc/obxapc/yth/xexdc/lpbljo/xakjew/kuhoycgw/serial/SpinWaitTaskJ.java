/*
 * A ProbeTask with no fields, shared through INSTANCE, whose call() returns fetchJ()'s result.
 * getDoubledClassNameD builds the doubled simple class name. A, B and C each call D first and then
 * return an equal string.
 */
package apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial;

/** {@link ProbeContract.ProbeTask} wrapper around {@link ProbeContract.TaskResults#fetchJ()}. */
public final class SpinWaitTaskJ implements ProbeContract.ProbeTask {
    public static final SpinWaitTaskJ INSTANCE = new SpinWaitTaskJ();

    public void busyWaitThenPause() {
        for (int j = 0; j < 9; j++) {}
        busyWaitSelf();
    }

    public void busyWaitSelf() {
        for (int j = 0; j < 20; j++) {}
    }

    public String getDoubledClassNameA() {
        // D's result is not used; A, B and C all recompute the value after calling D.
        getDoubledClassNameD();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String getDoubledClassNameB() {
        getDoubledClassNameD();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String getDoubledClassNameC() {
        getDoubledClassNameD();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    /**
     * The class is final, so this returns "SpinWaitTaskJSpinWaitTaskJ"; the empty branch is
     * unreachable for a named class.
     */
    public String getDoubledClassNameD() {
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    @Override
    public final Object call() {
        // Each call() runs fetchJ() afresh and returns its value unchanged.
        return ProbeContract.TaskResults.fetchJ();
    }
}
