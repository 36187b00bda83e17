/*
 * Concrete binding for a layout with a LinearLayout root and four id-tagged TextViews, which
 * mapBindings places in a 5-slot array before they are cast and passed to the base binding.
 * Without variables or observed fields, binding reduces to a dirty flag under the instance lock.
 * Construction sets the flag, executeBindings clears it, and hasPendingBindings tests it.
 */
package apc.umraliliapciis.qfky.yplha.rdgmbg.nzjkbg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.cleaner.main.base.res.generated.AppResources;

public class PrivacyDialogBindingImpl extends PrivacyDialogBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids take slots 1 to 4 because slot 0 is the root; the 5 passed to mapBindings counts
        // all of them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.id.tv_title, 1);
        sViewsWithIds.put(AppResources.id.tv_content, 2);
        sViewsWithIds.put(AppResources.id.tv_cancel, 3);
        sViewsWithIds.put(AppResources.id.tv_agree, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;
    public PrivacyDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PrivacyDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The TextViews go to the base constructor in reverse slot order, 4 down to 1, so tv_agree
        // comes first and tv_title last. That order must match the base constructor's parameters,
        // because all four share a type and a swap would still compile.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Slot 0 is the root LinearLayout; its marker tag is then cleared and this binding is
        // stored on it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public String resolveClassName() {
        resolveSimpleName();
        String className = getClass().getSimpleName();
        return className.isEmpty() ? className : className + className;
    }
    public String resolveSimpleName() {
        resolveClassName();
        String className = getClass().getSimpleName();
        return className.isEmpty() ? className : className + className;
    }

    public String resolveTagName() {
        resolveClassName();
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
    public void warmUpTitle() {
        for (int i = 0; i < 91; i++) {
        }
    }
    public void warmUpContent() {
        for (int i = 0; i < 46; i++) {
        }
    }
}
