/*
 * Holds one shared, field-free instance whose call returns Registry.TaskResults.kappaResult. The
 * label methods call label methods before returning the doubled simple class name. The pulse
 * methods chain into spin or pulse methods, and every loop body is empty.
 */
package apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial;

public final class IdleProbeKappa implements Registry.Labeled {
    public static final IdleProbeKappa INSTANCE = new IdleProbeKappa();

    @Override
    public final Object call() {
    	return Registry.TaskResults.kappaResult();
    }

    public String labelA() {
        // labelA calls itself first, while labelB and labelC call each other.
        this.labelA();
        String simpleName = this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void spinA() {
        for (int i = 0; i < 8; ++i) {
        }
    }

    public void pulseB() {
        for (int i = 0; i < 78; ++i) {
        }
        // pulseB runs 78 steps, then pulseC runs spinA's 8 before its own 11, for 97 in total.
        this.pulseC();
    }

    public void pulseA() {
        for (int i = 0; i < 61; ++i) {
        }
        // pulseA adds spinB's 7 steps after its own 61.
        this.spinB();
    }

    public String labelB() {
        this.labelC();
        String simpleName = this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void spinB() {
        for (int i = 0; i < 7; ++i) {
        }
    }

    public String labelC() {
        this.labelB();
        String simpleName = this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void pulseC() {
        this.spinA();
        for (int i = 0; i < 11; ++i) {
        }
    }
}
