/*
 * Gives the privacy dialog typed, non-null references to its four text views. A subclass finds the
 * views and passes them to the constructor, which stores them.
 */
package apc.umraliliapciis.qfky.yplha.rdgmbg.nzjkbg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout dialog_privacy, written as the generated one would be. */
public abstract class PrivacyDialogBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * The views are stored unchecked and in parameter order; as all four are TextViews, a swapped
     * argument compiles and binds the wrong label.
     */
    protected PrivacyDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvAgree,
            TextView tvCancel,
            TextView tvContent,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAgree = tvAgree;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
}
