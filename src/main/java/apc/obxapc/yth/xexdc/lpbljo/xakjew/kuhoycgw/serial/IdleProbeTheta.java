/*
 * Holds one shared, field-free instance whose call returns Registry.TaskResults.thetaResult. Five
 * label methods each call another label method, ignore what it returns, and then return the simple
 * class name twice. Three pulse methods each run an empty loop and then pass control to the next
 * pulse method.
 */
package apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial;

public final class IdleProbeTheta implements Registry.Labeled {
    public static final IdleProbeTheta INSTANCE = new IdleProbeTheta();

    @Override
    public final Object call() {
    	return Registry.TaskResults.thetaResult();
    }

    public String labelA() {
        // labelA and labelC call each other. labelB and labelE enter through labelC, and labelD
        // enters through labelB.
        this.labelC();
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
        this.labelB();
        String simpleName = this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String labelE() {
        this.labelC();
        String simpleName = this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void pulseC() {
        for (int i = 0; i < 25; ++i) {
        }
        // pulseC calls pulseB, which calls pulseA, which calls pulseC again. Each runs its own
        // loop of 25, 78 or 39 steps before the next call.
        this.pulseB();
    }

    public void pulseB() {
        for (int i = 0; i < 78; ++i) {
        }
        this.pulseA();
    }

    public void pulseA() {
        for (int i = 0; i < 39; ++i) {
        }
        this.pulseC();
    }
}
