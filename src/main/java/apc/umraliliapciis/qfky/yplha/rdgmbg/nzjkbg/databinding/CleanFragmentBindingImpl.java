/*
 * Concrete data binding for a layout whose root FrameLayout and 33 id-tagged views are collected
 * by mapBindings into a 34-slot array, then cast and handed to the base binding. It declares no
 * variables and observes no fields, so its only state is a dirty flag guarded by the instance
 * lock. The constructor invalidates that flag, executeBindings clears it, and hasPendingBindings
 * reports whether it is non-zero.
 */
package apc.umraliliapciis.qfky.yplha.rdgmbg.nzjkbg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.cleaner.main.widget.view.progress.CleanProgressView;
import app.cleaner.main.base.res.generated.AppResources;

import com.airbnb.lottie.LottieAnimationView;

public class CleanFragmentBindingImpl extends CleanFragmentBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 belongs to the root, so the
        // ids take slots 1 to 33, and each slot number may appear only once.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.id.lav_scan, 1);
        sViewsWithIds.put(AppResources.id.ris_junk_size, 2);
        sViewsWithIds.put(AppResources.id.tv_junk_size_unit, 3);
        sViewsWithIds.put(AppResources.id.tv_junk_select_tip, 4);
        sViewsWithIds.put(AppResources.id.tv_title, 5);
        sViewsWithIds.put(AppResources.id.tv_current_scan, 6);
        sViewsWithIds.put(AppResources.id.tv_apk_more, 7);
        sViewsWithIds.put(AppResources.id.img_apk_more, 8);
        sViewsWithIds.put(AppResources.id.tv_apk_select_size, 9);
        sViewsWithIds.put(AppResources.id.img_apk_wait, 10);
        sViewsWithIds.put(AppResources.id.tv_apk_null, 11);
        sViewsWithIds.put(AppResources.id.rv_apk, 12);
        sViewsWithIds.put(AppResources.id.tv_empty_more, 13);
        sViewsWithIds.put(AppResources.id.img_empty_more, 14);
        sViewsWithIds.put(AppResources.id.tv_empty_select_size, 15);
        sViewsWithIds.put(AppResources.id.img_empty_wait, 16);
        sViewsWithIds.put(AppResources.id.tv_empty_null, 17);
        sViewsWithIds.put(AppResources.id.tv_cache_more, 18);
        sViewsWithIds.put(AppResources.id.img_cache_more, 19);
        sViewsWithIds.put(AppResources.id.tv_cache_select_size, 20);
        sViewsWithIds.put(AppResources.id.img_cache_wait, 21);
        sViewsWithIds.put(AppResources.id.tv_cache_null, 22);
        sViewsWithIds.put(AppResources.id.rv_cache, 23);
        sViewsWithIds.put(AppResources.id.tv_uninstall_more, 24);
        sViewsWithIds.put(AppResources.id.img_uninstall_more, 25);
        sViewsWithIds.put(AppResources.id.tv_uninstall_select_size, 26);
        sViewsWithIds.put(AppResources.id.img_uninstall_wait, 27);
        sViewsWithIds.put(AppResources.id.tv_uninstall_null, 28);
        sViewsWithIds.put(AppResources.id.rv_uninstall, 29);
        sViewsWithIds.put(AppResources.id.tv_clean, 30);
        sViewsWithIds.put(AppResources.id.fl_clean_content, 31);
        sViewsWithIds.put(AppResources.id.fl_clean_result_parent, 32);
        sViewsWithIds.put(AppResources.id.fl_clean_result, 33);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * A non-zero value means bindings are pending. It is -1 only until the constructor's
     * invalidateAll sets it to 1, and it becomes 0 after executeBindings.
     */
    private long mDirtyFlags = -1L;
    public CleanFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 34 is the root plus the 33 mapped ids; for example, the lav_scan view
        // lands in bindings[1].
        this(bindingComponent, root,ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private CleanFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real class in the layout, or construction throws
        // ClassCastException. The arguments follow the base constructor's parameter order, not
        // slot order, and the leading 0 means no observed local fields.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[31]
            , (FrameLayout) bindings[33]
            , (FrameLayout) bindings[32]
            , (ImageView) bindings[8]
            , (ImageView) bindings[10]
            , (ImageView) bindings[19]
            , (ImageView) bindings[21]
            , (ImageView) bindings[14]
            , (ImageView) bindings[16]
            , (ImageView) bindings[25]
            , (ImageView) bindings[27]
            , (LottieAnimationView) bindings[1]
            , (CleanProgressView) bindings[2]
            , (RecyclerView) bindings[12]
            , (RecyclerView) bindings[23]
            , (RecyclerView) bindings[29]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[18]
            , (TextView) bindings[22]
            , (TextView) bindings[20]
            , (TextView) bindings[30]
            , (TextView) bindings[6]
            , (TextView) bindings[13]
            , (TextView) bindings[17]
            , (TextView) bindings[15]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[24]
            , (TextView) bindings[28]
            , (TextView) bindings[26]
            );
        // Slot 0 always holds the root view, which is a FrameLayout for this layout.
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout marker tag that mapBindings read from the root.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Leaves the flag at 1 and schedules a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }
    /**
     * Returns the simple class name written twice, e.g.
     * CleanFragmentBindingImplCleanFragmentBindingImpl. An empty simple name, as with anonymous
     * classes, is returned unchanged.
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
    public void warmUpList() {
        for (int i = 0; i < 50; i++) {
        }
    }
    public void warmUpProgress() {
        for (int i = 0; i < 13; i++) {
        }
    }
    public void warmUpFooter() {
        for (int i = 0; i < 22; i++) {
        }
    }
    public void warmUpIcons() {
        for (int i = 0; i < 51; i++) {
        }
    }
}
