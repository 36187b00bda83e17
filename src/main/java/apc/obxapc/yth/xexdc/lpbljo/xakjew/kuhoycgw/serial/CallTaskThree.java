package apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial;

/**
 * A singleton probe task whose call returns ProbeContract.TaskResults.taskThreeResult() as is; it
 * holds no state.
 */
public final class CallTaskThree implements ProbeContract.ProbeTask {

    public static final CallTaskThree INSTANCE = new CallTaskThree();

    @Override
    public final Object call() {

        return ProbeContract.TaskResults.taskThreeResult();
    }

    public void idleLoopChain38(){for(int i=0;i<38;i++){}idleLoop8();}
    public void idleLoopChain61(){for(int i=0;i<61;i++){}idleLoop67();}
    public String nameDoubledA() { nameDoubledD(); String n = getClass().getSimpleName(); return n.isEmpty() ? n : n+n; }
    public String nameDoubledB() { nameDoubledA(); String n = getClass().getSimpleName(); return n.isEmpty() ? n : n+n; }
    /**
     * The chain runs B, A and then D, discarding each result, and the method returns
     * CallTaskThreeCallTaskThree, as D does.
     */
    public String nameDoubledC() { nameDoubledB(); String n = getClass().getSimpleName(); return n.isEmpty() ? n : n+n; }
    public String nameDoubledD() { String n = getClass().getSimpleName(); return n.isEmpty() ? n : n+n; }
    public void idleLoop47(){for(int i=0;i<47;i++){}}
    public void idleLoop67(){for(int i=0;i<67;i++){}}
    public void idleLoop8(){for(int i=0;i<8;i++){}}
}
