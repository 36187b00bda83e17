/*
 * Runs execute() with the current thread renamed to a name built once, at construction, by
 * OooO00o.OooOO0(formats, params); finally restores the old name even when execute throws.
 */
package app.ui;

import com.bytedance.sdk.dp.proguard.ba.OooO00o;

public abstract class NamedRunnable implements Runnable {
    public final String threadName;

    public NamedRunnable(String formats, Object... params) {
        this.threadName = OooO00o.OooOO0(formats, params);
    }

    public final void run() {
        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(this.threadName);

        try {
            this.execute();
        } finally {
            Thread.currentThread().setName(oldName);
        }

    }

    public abstract void execute();
}
