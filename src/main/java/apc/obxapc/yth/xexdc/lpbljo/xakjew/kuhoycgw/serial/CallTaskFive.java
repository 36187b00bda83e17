/*
 * A singleton probe task whose call returns ProbeContract.TaskResults.taskFiveResult() as is, with
 * nothing computed or cached here.
 */
package apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial;

public final class CallTaskFive implements ProbeContract.ProbeTask {

    public static final CallTaskFive INSTANCE = new CallTaskFive();

    @Override
    public final Object call() {

        return ProbeContract.TaskResults.taskFiveResult();
    }

    public void idleLoopChain32(){idleLoop63();for(int i=0;i<32;i++){}}
    public void idleLoopChain28(){for(int i=0;i<28;i++){}idleLoopChain32();}
    public String nameDoubledA() { nameDoubledB(); String n = getClass().getSimpleName(); return n.isEmpty() ? n : n+n; }
    /**
     * Returns the simple class name written twice, so this class gives CallTaskFiveCallTaskFive.
     * nameDoubledA and nameDoubledC call it first and drop that result.
     */
    public String nameDoubledB() { String n = getClass().getSimpleName(); return n.isEmpty() ? n : n+n; }
    public String nameDoubledC() { nameDoubledB(); String n = getClass().getSimpleName(); return n.isEmpty() ? n : n+n; }
    public void idleLoop21(){for(int i=0;i<21;i++){}}
    public void idleLoop63(){for(int i=0;i<63;i++){}}
}
