/*
 * Holds one shared, field-free instance whose call returns Registry.TaskResults.betaResult. Its
 * label methods build a string from the simple class name after a call to labelA. Its spin methods
 * iterate empty loops a fixed number of times.
 */
package apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial;

public final class IdleProbeBeta implements Registry.Labeled {
    public static final IdleProbeBeta INSTANCE = new IdleProbeBeta();

    @Override
    public final Object call() {
        return Registry.TaskResults.betaResult();
    }

    public void spinA() {
        for (int i = 0; i < 12; ++i) {
        }
    }

    public void spinB() {
        for (int i = 0; i < 41; ++i) {
        }
    }

    public String labelA() {
        // labelA calls itself before anything else, and labelC reaches it through labelB.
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

    public String labelC() {
        this.labelB();
        String simpleName = this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }
}
