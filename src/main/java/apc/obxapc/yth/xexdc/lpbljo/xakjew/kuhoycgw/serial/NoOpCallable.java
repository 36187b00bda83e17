/*
 * Holds one shared instance whose call() returns whatever Registry.TaskResults.loadResult()
 * yields. The doubledClassName methods each return the simple class name written twice, and some
 * first call another of them and discard its result, in the chain D to A to B to C. The spin
 * methods only loop a fixed number of times with empty bodies and change no state.
 */
package apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial;

public final class NoOpCallable implements Registry.Labeled {
    /**
     * Shared instance; no constructor is declared, so the implicit public one still lets callers
     * create others.
     */
    public static final NoOpCallable INSTANCE = new NoOpCallable();

    /**
     * Forwards straight to Registry.TaskResults.loadResult() and returns its value unchanged.
     */
    @Override
	public final Object call() { return Registry.TaskResults.loadResult(); }

	/**
	 * Runs doubledClassNameB (which in turn runs C) and ignores its result, then returns the name
	 * twice, e.g. "NoOpCallable" gives "NoOpCallableNoOpCallable"; an empty name is returned as
	 * is.
	 */
	public String doubledClassNameA() {
        doubledClassNameB();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        } else {
            return name + name;
        }
    }

    /**
     * 47 empty iterations with no side effects; spinB to spinE differ only in count.
     */
    public void spinA() {
        for (int i = 0; i < 47; i++) {
        }
    }

    public String doubledClassNameB() {
        doubledClassNameC();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        } else {
            return name + name;
        }
    }

    public void spinB() {
        for (int i = 0; i < 85; i++) {
        }
    }

    public String doubledClassNameC() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        } else {
            return name + name;
        }
    }

    public void spinC() {
        for (int i = 0; i < 87; i++) {
        }
    }

    /**
     * Starts the longest chain, D then A then B then C, keeping only its own doubled name.
     */
    public String doubledClassNameD() {
        doubledClassNameA();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        } else {
            return name + name;
        }
    }

    public void spinD() {
        for (int i = 0; i < 57; i++) {
        }
    }

    public void spinE() {
        for (int i = 0; i < 94; i++) {
        }
    }
}
