/*
 * Binds the inflated search-list layout to typed references for a ConstraintLayout root and
 * fourteen child views. inflate loads the layout without attaching it, optionally adds it to the
 * parent, and then calls bind. bind looks up each child by id in a fixed order and stops at the
 * first one that is missing, throwing NullPointerException with that view's resource name. Callers
 * reach every view through the public final fields, and reach the root through getRoot.
 */
package app.client.core.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.weather.citylist.BadgeView;

import com.brivirix.party.tts.R;

import app.ui.StringDecoder2;

/**
 * Instances are created only by bind, after every lookup has succeeded, so each field is set once
 * and is non-null.
 */
public final class SearchListBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; it is not looked up by id but cast from
     * the view passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * One of two BadgeView children; this one is found by the first id checked in bind.
     */
    @NonNull
    public final BadgeView firstCustomView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView iconImage;

    /**
     * Second BadgeView; it is a separate view with its own id, not the same object as
     * firstCustomView.
     */
    @NonNull
    public final BadgeView secondCustomView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    /**
     * One of two RecyclerViews in this layout; gridView is the other, bound from a different id.
     */
    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final RecyclerView gridView;

    /**
     * Private so that bind is the only way in; the parameter order matches the lookup order in
     * bind, and the root comes first.
     */
    private SearchListBinding(@NonNull ConstraintLayout rootLayout,
                                @NonNull BadgeView firstCustomView,
                                @NonNull TextView titleText,
                                @NonNull TextView subtitleText,
                                @NonNull ConstraintLayout headerLayout,
                                @NonNull ConstraintLayout contentLayout,
                                @NonNull FrameLayout frameContainer,
                                @NonNull ImageView iconImage,
                                @NonNull BadgeView secondCustomView,
                                @NonNull TextView labelText,
                                @NonNull TextView valueText,
                                @NonNull RecyclerView listView,
                                @NonNull EditText inputField,
                                @NonNull LinearLayout footerLayout,
                                @NonNull RecyclerView gridView) {
        this.rootLayout = rootLayout;
        this.firstCustomView = firstCustomView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.frameContainer = frameContainer;
        this.iconImage = iconImage;
        this.secondCustomView = secondCustomView;
        this.labelText = labelText;
        this.valueText = valueText;
        this.listView = listView;
        this.inputField = inputField;
        this.footerLayout = footerLayout;
        this.gridView = gridView;
    }

    /**
     * Returns the same ConstraintLayout that bind cast from its argument.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Shorthand with no parent and no attach step; the root view gets no parent-derived
     * LayoutParams.
     */
    @NonNull
    public static SearchListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The parent is given with attach false, so LayoutParams can come from the parent while
        // adding the view is left to the flag below.
        View root = inflater.inflate(com.androidweather.projects.coldwarm.R.layout.apcilyaena, parent, false);
        // With attachToParent true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The freshly inflated root is checked like any other view, so a layout that lacks an
        // expected id fails here.
        return bind(root);
    }

    /**
     * Resolves the fourteen children from rootView and requires rootView to be a ConstraintLayout.
     * No object is built until every lookup has succeeded.
     */
    @NonNull
    public static SearchListBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup leaves the block with id holding the id that failed; falling through to
        // the code after the block only happens on failure.
        missingId: {
            // id is assigned before each lookup; if the assignment came after the lookup, the
            // error would name the previous view.
            id = R.id.ssrlfC29xEc1FA;
            // The generic return type is inferred from the local variable, so a view with this id
            // but another type fails with ClassCastException.
            BadgeView firstCustomView = ViewBindings.findChildViewById(rootView, id);
            if (firstCustomView == null) {
                break missingId;
            }

            id = R.id.ssrlfC7gLP6lws;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.ssrlfC9R5hsgkp;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // headerLayout and contentLayout are nested ConstraintLayouts, separate from the root
            // layout.
            id = R.id.ssrlfCB2WGjHFc;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.ssrlfCDCa3bVgW;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.ssrlfCLlYoU7CP;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.ssrlfCLtgC3N1E;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.ssrlfCNWStiA9e;
            BadgeView secondCustomView = ViewBindings.findChildViewById(rootView, id);
            if (secondCustomView == null) {
                break missingId;
            }

            id = R.id.ssrlfCQ5togG0V;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.ssrlfCVolLKwh8;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // listView and gridView are checked one after the other, each under its own id.
            id = R.id.ssrlfCVvlALFUc;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.ssrlfCXDa9QcTt;
            // The input field is required like every other child; a layout without it cannot be
            // bound.
            EditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.ssrlfCjUxHKGw6;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all fourteen children were found.
            id = R.id.ssrlfCqWrtkuEj;
            RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
            if (gridView == null) {
                break missingId;
            }

            // The root is cast only on success, so a wrong root type shows up here as
            // ClassCastException.
            return new SearchListBinding((ConstraintLayout) rootView, firstCustomView, titleText, subtitleText,
                    headerLayout, contentLayout, frameContainer, iconImage, secondCustomView,
                    labelText, valueText, listView, inputField, footerLayout, gridView);
        }
        // getResourceName converts the failing id into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder2.decode("").concat(missingId));
    }

    public void delayLoop82() {
        
        for (int i = 0; i < 82; i++) {
            
           
        }

        delayLoop64();
    }

    /**
     * Calls dupSimpleNameH, which in turn calls dupSimpleNameI, and ignores the result; it then
     * returns the simple class name doubled.
     */
    public String dupSimpleNameG() {
        dupSimpleNameH();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }

        
        return className + className;
    }

    public String dupSimpleNameH() {
        dupSimpleNameI();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }

        
        return className + className;
    }

    /**
     * Returns the runtime simple class name twice in a row, e.g. "SearchListBinding" gives
     * "SearchListBindingSearchListBinding"; an empty name is returned as it is.
     */
    public String dupSimpleNameI() {
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }

        
        return className + className;
    }

    public void delayLoop64() {
        
        for (int i = 0; i < 64; i++) {
            
           
        }
    }

    public void delayLoop75() {
        
        for (int i = 0; i < 75; i++) {
            
           
        }
    }
}
