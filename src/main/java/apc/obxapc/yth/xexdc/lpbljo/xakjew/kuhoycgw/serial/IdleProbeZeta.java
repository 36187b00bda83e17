/*
 * Holds one shared, field-free instance whose call returns Registry.TaskResults.zetaResult. The
 * pulse methods chain spinA and empty loops. The label methods call one another before doubling
 * the simple class name.
 */
package apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial;

public final class IdleProbeZeta implements Registry.Labeled {
    public static final IdleProbeZeta INSTANCE = new IdleProbeZeta();

    @Override
    public final Object call() {
        return Registry.TaskResults.zetaResult();
    }

    public void spinA() {
        for (int i = 0; i < 99; ++i) {
        }
    }

    public void pulseA() {
        // One pulseA call runs spinA's 99 steps and its own 6, then pulseB runs spinA's 99 again
        // and adds 42, for 246 iterations in all.
        this.spinA();
        for (int i = 0; i < 6; ++i) {
        }
        this.pulseB();
    }

    public void pulseB() {
        this.spinA();
        for (int i = 0; i < 42; ++i) {
        }
    }

    public String labelA() {
        // Calls run labelA to labelC to labelB to labelD and back to labelA, and every result is
        // dropped.
        this.labelC();
        String simpleName = this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String labelB() {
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

    public String labelD() {
        this.labelA();
        String simpleName = this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }
}
