/*
 * Defers a TaskRouter call behind the Runnable interface, so it can be handed to anything that
 * accepts a Runnable. The router and item holder are captured when the action is built and passed
 * to the static TaskRouter.route each time run() executes.
 */
package app.ui.actions;

import app.cleaner.core.list.BaseItemHolder;

// Runs the task router for the given item holder.
public final class RunnableAction implements Runnable {

    /**
     * Only references are stored, so the router sees the holder as it is when run() executes, not
     * as it was when the action was created.
     */
    public final ActionHub.TaskRouter host;
    public final BaseItemHolder item;

    public RunnableAction(ActionHub.TaskRouter adapter, BaseItemHolder holder) {
        this.host = adapter;
        this.item = holder;
    }

    @Override
    public final void run() {
        ActionHub.TaskRouter.route(host, item);
    }

    public void idleLoop98AndRelay(){idleLoop38B();for(int ix=0;ix<98;ix++){}idleLoop63();}

    public void idleLoop84AndRelay(){idleLoop63();for(int ix=0;ix<84;ix++){}idleLoop98AndRelay();}

    public void idleLoop38A(){for(int ix=0;ix<38;ix++){}}
    public void idleLoop38B(){for(int ix=0;ix<38;ix++){}}
    public void idleLoop63(){idleLoop38B();for(int ix=0;ix<63;ix++){}}
    public String getClassLabel(){getClassKey();String simpleName=getClass().getSimpleName();if(simpleName.isEmpty()){return simpleName;}return simpleName+simpleName;}
    public String getClassKey(){getClassLabel();String simpleName=getClass().getSimpleName();if(simpleName.isEmpty()){return simpleName;}return simpleName+simpleName;}
    public String getClassTag(){getClassKey();String simpleName=getClass().getSimpleName();if(simpleName.isEmpty()){return simpleName;}return simpleName+simpleName;}
}
