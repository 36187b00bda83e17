/*
 * Binds the inflated loading layout to typed view references. inflate loads the layout without
 * attaching it, adds the root to the parent only when asked, then passes the root to bind. bind
 * looks up the message text and the animation view by id, and throws with the resource name of the
 * first id it cannot find. The root FrameLayout is returned by getRoot and is also exposed as
 * containerFrame.
 */
package app.client.core.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brivirix.party.tts.R;

import app.ui.StringDecoder2;

public final class LoadingViewBinding implements ViewBinding {
    /**
     * Root of the inflated layout; getRoot returns it.
     */
    @NonNull
    private final FrameLayout rootFrame;

    @NonNull
    public final TextView messageText;

    /**
     * The same object as rootFrame, because bind passes the root view for both.
     */
    @NonNull
    public final FrameLayout containerFrame;

    @NonNull
    public final LottieAnimationView animationView;

    private LoadingViewBinding(@NonNull FrameLayout rootFrame,
                                @NonNull TextView messageText,
                                @NonNull FrameLayout containerFrame,
                                @NonNull LottieAnimationView animationView) {
        this.rootFrame = rootFrame;
        this.messageText = messageText;
        this.containerFrame = containerFrame;
        this.animationView = animationView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootFrame;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no LayoutParams from a parent.
     */
    @NonNull
    public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The parent is passed with attach false so the inflater can build LayoutParams from it,
        // while adding the view stays under the flag below.
        View root = inflater.inflate(com.androidweather.projects.coldwarm.R.layout.apcilyaekk, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingViewBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the id that
        // failed; a complete binding returns from inside the block.
        missingId: {
            // id is set before each lookup so the error below names the view that was actually
            // missing.
            id = R.id.ssrlfC8eSCXLjO;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The root itself is cast here, so a root that is not a FrameLayout throws
            // ClassCastException rather than the missing-id error.
            FrameLayout containerFrame = (FrameLayout) rootView;

            id = R.id.ssrlfClhixDCRB;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            return new LoadingViewBinding((FrameLayout) rootView, messageText, containerFrame, animationView);
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder2.decode("").concat(missingId));
    }

    public void delayLoop69() {
        delayLoop40();

        for (int i = 0; i < 69; i++) {
            
           
        }
    }

    public String dupSimpleNameJ() {
        dupSimpleNameM();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }

        
        return className + className;
    }

    public String dupSimpleNameK() {
        dupSimpleNameM();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }

        
        return className + className;
    }

    public String dupSimpleNameL() {
        dupSimpleNameK();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }

        
        return className + className;
    }

    /**
     * Returns the runtime simple class name written twice, e.g. "LoadingViewBinding" gives
     * "LoadingViewBindingLoadingViewBinding"; an empty name is returned unchanged.
     */
    public String dupSimpleNameM() {
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }

        
        return className + className;
    }

    public void delayLoop40() {
        
        for (int i = 0; i < 40; i++) {
            
           
        }
    }
}
