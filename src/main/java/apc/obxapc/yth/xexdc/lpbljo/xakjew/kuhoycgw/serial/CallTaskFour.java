/*
 * A singleton probe task whose call returns ProbeContract.TaskResults.taskFourResult() unchanged;
 * the class keeps no state.
 */
package apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial;

public final class CallTaskFour implements ProbeContract.ProbeTask {
    public static final CallTaskFour INSTANCE = new CallTaskFour();


    @Override
    public final Object call() {

        return ProbeContract.TaskResults.taskFourResult();
    }

    public void idleLoopChainA(){for(int i=0;i<77;i++){}idleLoopChainC();}
    public void idleLoopChainB(){for(int i=0;i<89;i++){}}
    public void idleLoopChainC(){for(int i=0;i<55;i++){}idleLoopChainB();}
    public String nameDoubledA() { nameDoubledB(); String n = getClass().getSimpleName(); return n.isEmpty() ? n : n+n; }
    /**
     * Returns the simple name twice, CallTaskFourCallTaskFour; nameDoubledA calls it first and
     * discards the value.
     */
    public String nameDoubledB() { String n = getClass().getSimpleName(); return n.isEmpty() ? n : n+n; }
}
