/*
 * Holds one shared, field-free instance whose call returns Registry.TaskResults.gammaResult. Each
 * label method calls another label method, drops its result, and returns the simple class name
 * concatenated with itself. The two spin methods iterate empty loops.
 */
package apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial;

public final class IdleProbeGamma implements Registry.Labeled {
    public static final IdleProbeGamma INSTANCE = new IdleProbeGamma();

    @Override
    public final Object call() {
        return Registry.TaskResults.gammaResult();
    }

    public String labelC() {
        // labelA and labelB call each other first, and labelC enters through labelA.
        this.labelA();
        String simpleName = this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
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
        this.labelB();
        String simpleName = this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void spinB() {
        for (int i = 0; i < 16; ++i) {
        }
    }

    public void spinA() {
        for (int i = 0; i < 59; ++i) {
        }
    }
}
