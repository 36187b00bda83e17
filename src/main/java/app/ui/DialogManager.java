/*
 * Process-wide registry of showing dialogs in insertion order; every method synchronizes on the
 * single instance, so adds, removes and reads from different threads don't interleave.
 */
package app.ui;

import android.app.Dialog;

import java.util.ArrayList;
import java.util.List;

/** The content SDK's dialogs that are showing, newest last. */
public final class DialogManager {
    private static final DialogManager INSTANCE = new DialogManager();

    private final List<Dialog> dialogs = new ArrayList<>();

    private DialogManager() {
    }

    public static DialogManager get() {
        return INSTANCE;
    }

    public synchronized void addDialog(Dialog dialog) {
        if (!dialogs.contains(dialog)) {
            dialogs.add(dialog);
        }
    }

    public synchronized void removeDialog(Dialog dialog) {
        dialogs.remove(dialog);
    }

    public synchronized List<Dialog> getDialogs() {
        // Returns a copy, so callers can iterate while dialogs are added or removed.
        return new ArrayList<>(dialogs);
    }
}
