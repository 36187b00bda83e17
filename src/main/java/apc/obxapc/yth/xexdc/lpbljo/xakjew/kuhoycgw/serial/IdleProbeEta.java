/*
 * Holds one shared, field-free instance whose call returns Registry.TaskResults.etaResult. The
 * label methods call one another before doubling the simple class name. The spin and pulse methods
 * only run empty counting loops, and pulseA chains into spinA.
 */
package apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial;

public final class IdleProbeEta implements Registry.Labeled {
    public static final IdleProbeEta INSTANCE = new IdleProbeEta();

    @Override
    public final Object call() {
    	return Registry.TaskResults.etaResult();
    }

    public String labelA() {
        // Calls run labelA to labelD to labelC and back to labelA, and labelB enters through
        // labelC.
        this.labelD();
        String simpleName = this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String labelB() {
        this.labelC();
        String simpleName = this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String labelC() {
        this.labelA();
        String simpleName = this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String labelD() {
        this.labelC();
        String simpleName = this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void spinA() {
        for (int i = 0; i < 88; ++i) {
        }
    }

    public void spinB() {
        for (int i = 0; i < 71; ++i) {
        }
    }

    public void pulseA() {
        for (int i = 0; i < 63; ++i) {
        }
        // pulseA finishes its own 63 steps before spinA's 88, which makes 151 iterations per call.
        this.spinA();
    }
}
