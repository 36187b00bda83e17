/*
 * A singleton probe task whose call hands back ProbeContract.TaskResults.taskOneResult() without
 * changing it.
 */
package apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial;

public final class CallTaskOne implements ProbeContract.ProbeTask {

    public static final CallTaskOne INSTANCE = new CallTaskOne();

    @Override
    public final Object call() {

        return ProbeContract.TaskResults.taskOneResult();
    }

    public void idleLoop81(){for(int i=0;i<81;i++){}}
    public void idleLoop7(){for(int i=0;i<7;i++){}}
    public String nameDoubledA() { nameDoubledD(); String n = getClass().getSimpleName(); return n.isEmpty() ? n : n+n; }
    /**
     * The chain runs E, C, A and then D, each dropping its result; like every nameDoubled method
     * here, it returns CallTaskOneCallTaskOne.
     */
    public String nameDoubledB() { nameDoubledE(); String n = getClass().getSimpleName(); return n.isEmpty() ? n : n+n; }
    public String nameDoubledC() { nameDoubledA(); String n = getClass().getSimpleName(); return n.isEmpty() ? n : n+n; }
    public String nameDoubledD() { String n = getClass().getSimpleName(); return n.isEmpty() ? n : n+n; }
    public String nameDoubledE() { nameDoubledC(); String n = getClass().getSimpleName(); return n.isEmpty() ? n : n+n; }
}
