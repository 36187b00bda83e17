package apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial;

/**
 * A singleton probe task whose call returns ProbeContract.TaskResults.taskTwoResult() unchanged;
 * there are no fields besides INSTANCE.
 */
public final class CallTaskTwo implements ProbeContract.ProbeTask {

    public static final CallTaskTwo INSTANCE = new CallTaskTwo();

    @Override
    public final Object call() {

        return ProbeContract.TaskResults.taskTwoResult();
    }

    /**
     * nameDoubledD is called only for its result, which is dropped; both return
     * CallTaskTwoCallTaskTwo.
     */
    public String nameDoubledA() { nameDoubledD(); String n = getClass().getSimpleName(); return n.isEmpty() ? n : n+n; }
    public String nameDoubledB() { nameDoubledC(); String n = getClass().getSimpleName(); return n.isEmpty() ? n : n+n; }
    public String nameDoubledC() { String n = getClass().getSimpleName(); return n.isEmpty() ? n : n+n; }
    public String nameDoubledD() { String n = getClass().getSimpleName(); return n.isEmpty() ? n : n+n; }
    public void idleLoop94(){for(int i=0;i<94;i++){}}
    public void idleLoop24(){for(int i=0;i<24;i++){}}
    public void idleLoop50(){for(int i=0;i<50;i++){}}
    public void idleLoop95(){for(int i=0;i<95;i++){}}
    public void idleLoop87(){for(int i=0;i<87;i++){}}
}
