/*
 * Binds layout scan_result, which declares no variables. The static table gives nine view ids the
 * slots 1 to 9, and mapBindings returns a ten-slot array with the root frame at slot 0. The
 * constructor casts each slot to the type the parent's constructor expects, then schedules one
 * rebind. The dirty flag only records whether a rebind is pending, and executeBindings clears it
 * without binding anything.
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
import app.cleaner.main.widget.view.progress.CleanProgressView;
import com.airbnb.lottie.LottieAnimationView;

/** Data binding of layout scan_result, written as the generated one would be. */
public class ScanResultBindingImpl extends ScanResultBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.id.content_layout, 1);
        sViewsWithIds.put(AppResources.id.result_layout, 2);
        // Each put ties an id to the array slot the constructor casts below, so the numbers here
        // and there must change together.
        sViewsWithIds.put(AppResources.id.scan_animation, 3);
        sViewsWithIds.put(AppResources.id.wait_animation, 4);
        sViewsWithIds.put(AppResources.id.cancel_text, 5);
        sViewsWithIds.put(AppResources.id.check_animation, 6);
        sViewsWithIds.put(AppResources.id.result_container, 7);
        sViewsWithIds.put(AppResources.id.title_bar, 8);
        sViewsWithIds.put(AppResources.id.title_text, 9);
    }

    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ScanResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root plus the nine ids in sViewsWithIds; adding an id means raising this count
        // and adding both a slot and a constructor argument.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ScanResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order and casts must match the parent constructor's parameters exactly; a mismatched
        // type fails with ClassCastException at construction.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (FrameLayout) bindings[2]
                , (LottieAnimationView) bindings[3]
                , (LottieAnimationView) bindings[4]
                , (TextView) bindings[5]
                , (LottieAnimationView) bindings[6]
                , (LinearLayout) bindings[7]
                , (CleanProgressView) bindings[8]
                , (TextView) bindings[9]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll sets the flag to 1 and requests a rebind, so each new binding is scheduled
        // once.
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
        // Returns true for any id, although no value is stored, since the layout declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is all that is needed to end the pending
            // state.
            mDirtyFlags = 0L;
        }
    }
}
