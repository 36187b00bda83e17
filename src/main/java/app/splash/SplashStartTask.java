/*
 * Wraps one SplashFlow step as a Runnable so it can be handed to anything that runs Runnables; run
 * passes the stored flow and step to SplashFlow.runStep.
 */
package app.splash;

public final class SplashStartTask implements Runnable {
    public final SplashFlow flow;
    public final SplashFlow.Step step;

    public SplashStartTask(SplashFlow flow, SplashFlow.Step step) {
        this.flow = flow;
        this.step = step;
    }

    @Override
    public final void run() {
        SplashFlow.runStep(this.flow, this.step);
    }

    /**
     * Runs an empty 92-step loop and then padBlock11's empty loop; no state changes.
     */
    public void warmUpA() {
        for (int i = 0; i < 92; i++) {
        }
        padBlock11();
    }

    public void padBlock11() {
        for (int i = 0; i < 11; i++) {
        }
    }

    public void warmUpB() {
        padBlock58();
        for (int i = 0; i < 36; i++) {
        }
    }

    public void padBlock58() {
        for (int i = 0; i < 58; i++) {
        }
    }

    /**
     * Returns the simple name written twice, so SplashStartTask becomes
     * SplashStartTaskSplashStartTask. The inner call's result is discarded.
     */
    public String getSimpleNameRepeated() {
        getSimpleNameDoubled();
        final String value = getClass().getSimpleName();
        return value.isEmpty() ? value : value + value;
    }

    public String getSimpleNameDoubled() {
        final String value = getClass().getSimpleName();
        return value.isEmpty() ? value : value + value;
    }

    public String getSimpleNameTwice() {
        getSimpleNameDoubled();
        final String value = getClass().getSimpleName();
        return value.isEmpty() ? value : value + value;
    }
}
