/*
 * Holds one shared, field-free instance whose call returns Registry.TaskResults.iotaResult. The
 * two label methods call each other before doubling the simple class name. The spin methods count
 * through empty loops.
 */
package apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial;

public final class IdleProbeIota implements Registry.Labeled {
    public static final IdleProbeIota INSTANCE = new IdleProbeIota();

    @Override
    public final Object call() {
    	return Registry.TaskResults.iotaResult();
    }

    public void spinC() {
        for (int i = 0; i < 71; ++i) {
        }
    }

    public String labelA() {
        // Only the simple class name shapes the result, and the call result is dropped.
        this.labelB();
        String simpleName = this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void spinB() {
        for (int i = 0; i < 77; ++i) {
        }
    }

    public String labelB() {
        this.labelA();
        String simpleName = this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void spinA() {
        for (int i = 0; i < 56; ++i) {
        }
    }
}
