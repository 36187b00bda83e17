/*
 * Holds one shared instance whose call returns the value from Registry.TaskResults.alphaResult. No
 * method reads or writes a field. Each label method first calls another label method and drops its
 * result, then builds its own answer from the runtime simple class name. Each spin method only
 * counts through a loop whose body is empty.
 */
package apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial;

public final class IdleProbeAlpha implements Registry.Labeled {
    /**
     * Only instance created here; with no fields, sharing it carries no state between callers.
     */
    public static final IdleProbeAlpha INSTANCE = new IdleProbeAlpha();

    @Override
    public final Object call() {
        return Registry.TaskResults.alphaResult();
    }

    public String labelC() {
        // Calls run labelC to labelB to labelD to labelA and back to labelB, and each result is
        // discarded.
        this.labelB();
        String simpleName = this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        // For the simple name IdleProbeAlpha this yields IdleProbeAlphaIdleProbeAlpha.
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

    public String labelA() {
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

    public void spinB() {
        for (int i = 0; i < 20; ++i) {
        }
    }

    public void spinC() {
        for (int i = 0; i < 37; ++i) {
        }
    }

    public void spinD() {
        for (int i = 0; i < 45; ++i) {
        }
    }

    public void spinA() {
        for (int i = 0; i < 21; ++i) {
        }
    }

    public void spinE() {
        for (int i = 0; i < 45; ++i) {
        }
    }
}
