/*
 * Abstract binding base that stores the status-bar spacer view and content frame handed in by a
 * subclass constructor, passing root and local field count straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout apcilyaebt: the status-bar spacer and the content frame. */
public abstract class StatusBinding extends ViewDataBinding {
    @NonNull
    public final View ssrlfCtGYgfBvz;
    @NonNull
    public final FrameLayout ssrlfCkbqzwgTl;

    protected StatusBinding(Object bindingComponent, View root, int localFieldCount, View statusSpacer, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.ssrlfCtGYgfBvz = statusSpacer;
        this.ssrlfCkbqzwgTl = container;
    }
}
