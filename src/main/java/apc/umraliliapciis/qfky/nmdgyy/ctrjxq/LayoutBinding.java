/*
 * Holds typed references to a root FrameLayout and two child views of one layout resource. inflate
 * builds the view tree and passes it to bind, which looks up both children by id. If a child is
 * not found, bind throws a NullPointerException naming the first missing id. getRoot hands the
 * root back to ViewBinding users.
 */
package apc.umraliliapciis.qfky.nmdgyy.ctrjxq;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.client.core.res.gen.module.values.ResourceIds;

import app.ui.StringDecoder2;

public final class LayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final View overlay;

    private LayoutBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout contentLayout,
            @NonNull View overlay) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.overlay = overlay;
    }

    @NonNull
    public static LayoutBinding bind(@NonNull View rootView) {
        int viewId;
        // viewId always holds the id currently being looked up, so after a miss it names the
        // missing view. For example, if contentId is found but overlayId is not, the message names
        // overlayId.
        viewId = ResourceIds.id.contentId;
        FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, viewId);
        if (contentLayout != null) {
            viewId = ResourceIds.id.overlayId;
            View overlay = ViewBindings.findChildViewById(rootView, viewId);
            if (overlay != null) {
                // The root itself must be a FrameLayout, or this cast throws ClassCastException.
                return new LayoutBinding((FrameLayout) rootView, contentLayout, overlay);
            }
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException(StringDecoder2.decode("").concat(missingId));
    }

    @NonNull
    public static LayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes from the layout file are not turned into
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach false lets the parent supply layout params, and
        // addView then does the attaching. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(ResourceIds.layout.bindingLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Runs describeClassName, which runs describeClassAlt, dropping both results, and returns
     * "LayoutBindingLayoutBinding".
     */
    public String describeClass() {
        describeClassName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String describeClassAlt() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String describeClassName() {
        describeClassAlt();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void pauseLong() {
        for (int i = 0; i < 59; i++) {}
    }

    public void pauseShort() {
        for (int i = 0; i < 41; i++) {}
    }
}
