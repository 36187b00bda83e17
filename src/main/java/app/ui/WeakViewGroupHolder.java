/*
 * Holds a main and a sub ViewGroup through weak references so the holder does not keep the views
 * alive. Setters wrap a new reference and clear methods drop it. Getters return null both when
 * nothing was set and when the view has been collected.
 */
package app.ui;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;

public class WeakViewGroupHolder {
    private WeakReference<ViewGroup> mainGroupRef;
    private WeakReference<ViewGroup> subGroupRef;

    /**
     * Builds a label from the simple class name and the identity hash in hex, so a hash of 255
     * gives ff; null gets a separate decoded text.
     */
    private String describeObject(Object obj) {
        if (obj == null) {
            return LogStrings.decode("");
        }

        Class<?> cls = obj.getClass();
        int hash = System.identityHashCode(obj);

        return MessageFormat.format(LogStrings.decode(""),
                cls.getSimpleName(),
                Integer.toHexString(hash));
    }

    public void setMainGroup(ViewGroup vg) {
        mainGroupRef = new WeakReference<>(vg);

    }

    public void clearSubGroup() {
        subGroupRef = null;
    }

    public void clearMainGroup() {
        mainGroupRef = null;
    }

    public ViewGroup getSubGroup() {
        if (subGroupRef == null) return null;
        return subGroupRef.get();
    }
    public ViewGroup getMainGroup() {
        if (mainGroupRef == null) return null;
        return mainGroupRef.get();
    }

    /**
     * A true result does not promise that a later getSubGroup call still returns the view, since
     * collection can happen in between.
     */
    public boolean hasSubGroup() {
        return subGroupRef != null && subGroupRef.get() != null;
    }

    public void setSubGroup(ViewGroup sv) {
        subGroupRef = new WeakReference<>(sv);

    }

    public void reset() {
    }
}
