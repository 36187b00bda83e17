/*
 * Gives the title bar typed references to its back area, a LinearLayout, and to its left title
 * text, filled once by a subclass.
 */
package apc.umraliliapciis.qfky.yplha.rdgmbg.nzjkbg.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout clean_title_bar, written as the generated one would be. */
public abstract class TitleBarBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout llLeftBack;

    @NonNull
    public final TextView tvLeftTitle;

    protected TitleBarBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llLeftBack,
            TextView tvLeftTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llLeftBack = llLeftBack;
        this.tvLeftTitle = tvLeftTitle;
    }
}
