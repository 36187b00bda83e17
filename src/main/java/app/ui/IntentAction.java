/*
 * Base holder of a PendingIntent and an action ID for subclasses.
 */
package app.ui;

import android.app.PendingIntent;

public abstract class IntentAction {
    private PendingIntent pendingIntent;
    private int actionId = -1;

    public int getActionId() {
        return actionId;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    /**
     * Only positive IDs count, so both the initial -1 and 0 mean there is no action ID.
     */
    public boolean hasActionId() {
        return actionId > 0;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public void setPendingIntent(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
