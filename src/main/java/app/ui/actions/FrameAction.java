/*
 * Bridges the untyped two-argument BinaryCallback to ActionHub.ClickRouter: the router is fixed at
 * construction, and each call casts its arguments to a FrameLayout and an Integer before passing
 * them, with that router, to the static ClickRouter.route.
 */
package app.ui.actions;

import android.widget.FrameLayout;

import util.BinaryCallback;

// Forwards a frame and its position to the click router.
public final class FrameAction implements BinaryCallback {

    public final ActionHub.ClickRouter target;

    public FrameAction(ActionHub.ClickRouter view) {
        this.target = view;
    }

    @Override
    public final void call(Object first, Object second) {
        // The casts assume the caller passes the frame first and its Integer position second; a
        // non-null argument of any other type throws ClassCastException here, before routing
        // starts.
        ActionHub.ClickRouter.route(target, (FrameLayout) first, (Integer) second);
    }

    public void idleLoop25(){for(int ix=0;ix<25;ix++){}}
    public void idleLoop26(){for(int ix=0;ix<26;ix++){}}
    public void idleLoop33(){for(int ix=0;ix<33;ix++){}}

    public void runWarmupCycles() {
        for(int ix=0;ix<10;ix++){}
        idleLoop25();
    }
    public String getClassLabel(){getClassKey();String simpleName=getClass().getSimpleName();if(simpleName.isEmpty()){return simpleName;}return simpleName+simpleName;}
    public String getClassTag(){getClassLabel();String simpleName=getClass().getSimpleName();if(simpleName.isEmpty()){return simpleName;}return simpleName+simpleName;}
    public String getClassKey(){getClassTag();String simpleName=getClass().getSimpleName();if(simpleName.isEmpty()){return simpleName;}return simpleName+simpleName;}
}
