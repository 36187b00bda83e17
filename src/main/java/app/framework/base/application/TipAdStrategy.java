package app.framework.base.application;

import app.client.core.common.PermissionInfo;

/** How the ad SDK places its tip ads: what comes first, and what the tip ends with. */
public class TipAdStrategy implements PermissionInfo {
    public final First first;
    public final Result result;

    public TipAdStrategy(First first, Result result) {
        this.first = first;
        this.result = result;
    }

    /** What comes first. */
    public enum First {
        TIP_ANIM_INTERVAL
    }

    /** What the tip ends with. */
    public enum Result {
        NATIVE
    }
}
