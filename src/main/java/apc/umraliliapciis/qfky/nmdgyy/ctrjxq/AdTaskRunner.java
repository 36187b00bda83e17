/*
 * Wraps a BaseAd.AdTask so it can be passed anywhere a Runnable is accepted. run hands the stored
 * callback to the static BaseAd.AdTask.execute, and the stage methods form a fixed chain from
 * runStageOne through runStageTwo to finishStage.
 */
package apc.umraliliapciis.qfky.nmdgyy.ctrjxq;

public final class AdTaskRunner implements Runnable {
    public final BaseAd.AdTask callback;

    public AdTaskRunner(BaseAd.AdTask callback) {
        this.callback = callback;
    }

    public void runStageOne() {
        for (int i = 0; i < 56; i++) {
        }
        runStageTwo();
    }

    public void runStageTwo() {
        for (int i = 0; i < 22; i++) {
        }
        finishStage();
    }

    /**
     * Calls describeRunnerAlt first and drops its result, then returns the simple class name
     * twice, so this class yields "AdTaskRunnerAdTaskRunner".
     */
    public String describeRunner() {
        describeRunnerAlt();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String describeRunnerAlt() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void finishStage() {
        for (int i = 0; i < 49; i++) {
        }
    }

    public void idleTiny() {
        for (int i = 0; i < 8; i++) {
        }
    }

    @Override
    public final void run() {
        BaseAd.AdTask.execute(callback);
    }
}
