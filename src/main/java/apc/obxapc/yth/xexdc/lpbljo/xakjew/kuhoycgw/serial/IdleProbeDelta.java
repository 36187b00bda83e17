/*
 * Holds one shared, field-free instance whose call returns Registry.TaskResults.deltaResult. Each
 * label method first calls another label method and ignores what it returns, then doubles the
 * simple class name. The spin methods run empty loops of 15, 33 and 71 steps.
 */
package apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial;

public final class IdleProbeDelta implements Registry.Labeled {
    public static final IdleProbeDelta INSTANCE = new IdleProbeDelta();

    @Override
    public final Object call() {
        return Registry.TaskResults.deltaResult();
    }

    public String labelB() {
        // labelB and labelC call each other first, and labelA enters through labelC. The returned
        // value never depends on those calls.
        this.labelC();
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

    public String labelA() {
        this.labelC();
        String simpleName = this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void spinC() {
        for (int i = 0; i < 15; ++i) {
        }
    }

    public void spinA() {
        for (int i = 0; i < 33; ++i) {
        }
    }

    public void spinB() {
        for (int i = 0; i < 71; ++i) {
        }
    }
}
