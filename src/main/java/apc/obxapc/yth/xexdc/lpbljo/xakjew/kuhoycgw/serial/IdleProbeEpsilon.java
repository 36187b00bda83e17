/*
 * Holds one shared, field-free instance whose call returns Registry.TaskResults.epsilonResult.
 * Each label method calls another label method, discards the result, and returns the simple class
 * name written twice. The spin methods only iterate empty loops.
 */
package apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial;

public final class IdleProbeEpsilon implements Registry.Labeled {
    public static final IdleProbeEpsilon INSTANCE = new IdleProbeEpsilon();

    @Override
    public final Object call() {
    	return Registry.TaskResults.epsilonResult();
    }

    public String labelD() {
        // The chain runs labelD to labelB to labelA and back to labelD, and labelC joins it
        // through labelB.
        this.labelB();
        String simpleName = this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        // With the simple name IdleProbeEpsilon this gives IdleProbeEpsilonIdleProbeEpsilon.
        return simpleName + simpleName;
    }

    public String labelB() {
        this.labelA();
        String simpleName = this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String labelA() {
        this.labelD();
        String simpleName = this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String labelC() {
        this.labelB();
        String simpleName = this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void spinA() {
        for (int i = 0; i < 37; ++i) {
        }
    }

    public void spinB() {
        for (int i = 0; i < 36; ++i) {
        }
    }

    public void spinC() {
        for (int i = 0; i < 57; ++i) {
        }
    }
}
