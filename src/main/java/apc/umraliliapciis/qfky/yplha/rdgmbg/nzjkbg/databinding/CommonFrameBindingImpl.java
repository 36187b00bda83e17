/*
 * Binds layout common_frame, which declares no variables. The static table maps two view ids to
 * slots 1 and 2, and mapBindings fills a three-slot array with the root at slot 0. The two frames
 * are then handed to the parent class. The dirty flag only records whether a rebind is pending,
 * and executeBindings has nothing to bind, so it just clears the flag.
 */
package apc.umraliliapciis.qfky.yplha.rdgmbg.nzjkbg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.cleaner.main.base.res.generated.AppResources;

/** Data binding of layout common_frame, written as the generated one would be. */
public class CommonFrameBindingImpl extends CommonFrameBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers index the array that mapBindings returns; slot 0 is the root, so ids start
        // at 1 and the count passed below is 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.id.content_layout, 1);
        sViewsWithIds.put(AppResources.id.result_layout, 2);
    }

    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Starting with every bit set makes a new binding report pending work until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public CommonFrameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CommonFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (FrameLayout) bindings[2]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and its value ignored, because the layout has no variables to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
