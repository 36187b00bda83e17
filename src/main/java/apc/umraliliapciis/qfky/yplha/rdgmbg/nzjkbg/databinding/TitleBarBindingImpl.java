/*
 * Concrete binding for a small layout whose root FrameLayout and two id-tagged views, a
 * LinearLayout and a TextView, are mapped into a 3-slot array and passed to the base binding. No
 * variables or observed fields exist, so the lock-guarded dirty flag is its only state.
 * invalidateAll sets the flag, executeBindings clears it, and hasPendingBindings tests it.
 */
package apc.umraliliapciis.qfky.yplha.rdgmbg.nzjkbg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.cleaner.main.base.res.generated.AppResources;

public class TitleBarBindingImpl extends TitleBarBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so ll_left_back takes slot 1 and tv_left_title takes slot 2,
        // matching the casts below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.id.ll_left_back, 1);
        sViewsWithIds.put(AppResources.id.tv_left_title, 2);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Starts at -1, but the constructor's invalidateAll leaves it at 1 until executeBindings
     * zeroes it.
     */
    private long mDirtyFlags = -1L;
    public TitleBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two mapped ids.
        this(bindingComponent, root,ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] must really be a LinearLayout and bindings[2] a TextView, otherwise
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout marker tag from the root after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes hasPendingBindings true until the first executeBindings.
        invalidateAll();
    }
    /**
     * Doubles the simple class name, e.g. TitleBarBindingImplTitleBarBindingImpl; an empty name is
     * unchanged.
     */
    public String resolveClassName() {
        resolveTagName();
        String className = getClass().getSimpleName();
        return className.isEmpty() ? className : className + className;
    }
    public String resolveSimpleName() {
        resolveTagName();
        String className = getClass().getSimpleName();
        return className.isEmpty() ? className : className + className;
    }

    public String resolveTagName() {
        String className = getClass().getSimpleName();
        return className.isEmpty() ? className : className + className;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public void warmUpBar() {
        for (int i = 0; i < 80; i++) {
        }
    }
    public void warmUpIcon() {
        for (int i = 0; i < 78; i++) {
        }
    }
    public void warmUpText() {
        for (int i = 0; i < 20; i++) {
        }
    }
}
