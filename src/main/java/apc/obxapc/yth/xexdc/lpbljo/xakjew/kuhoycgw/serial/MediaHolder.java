/*
 * Base holder that builds a subclass's view, adds it to a parent while hidden, and drives playback
 * through final entry points. showPlayback makes the view visible and calls onShow, and also calls
 * onStart if a pausePlayback came first. hidePlayback calls onRecycle and then hides the view,
 * stopPlayback calls onStop, and reloadMedia binds the stored media again. Subclasses supply the
 * view, lookups and hooks, and each base hook only logs a formatted message containing the simple
 * class name.
 */
package apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;

import app.ui.LogUtils2;
import ui.MediaSource;
import app.ui.StringDecoder2;

import java.text.MessageFormat;

public abstract class MediaHolder<T extends MediaSource> {
    private Context context;
    private View rootView;
    private T media;
    // Set by a pause so that the next show also restarts playback.
    private boolean resumePending;
    private OnCompleteListener completeListener;

    /**
     * createView and onAttach run inside this constructor, before any subclass field initializer
     * or constructor body. A subclass must not rely on those initializers inside the hooks.
     */
    public MediaHolder(Context context, ViewGroup parent) {
        resumePending = false;
        this.context = context;
        this.rootView = createView(context, parent);
        this.rootView.setVisibility(View.GONE);
        // Index 0 places the view behind the parent's existing children, and -1 for both sizes is
        // MATCH_PARENT.
        parent.addView(this.rootView, 0, new ViewGroup.LayoutParams(-1, -1));
        onAttach(this.rootView);
    }

    /**
     * Subclasses must override this to return a real view, because the constructor calls
     * setVisibility on the result at once.
     */
    public View createView(Context context, ViewGroup parent) {
        return null;
    }

    public void onAttach(View root) {

    }

    public void onStart() {
        LogUtils2.infoMessage(MessageFormat.format(StringDecoder2.decode(""), getClass().getSimpleName()));
    }

    /**
     * This T shadows the class's T and is inferred from the assignment target, so a mismatched
     * target type throws ClassCastException at the caller.
     */
    public final <T extends View> T findView(@IdRes int id) {
        return rootView.findViewById(id);
    }

    public abstract void bindMedia(T media);

    public T getMedia() {
        return media;
    }

    public final View getRootView() {
        return rootView;
    }

    public void onShow() {
        LogUtils2.infoMessage(MessageFormat.format(StringDecoder2.decode(""), getClass().getSimpleName()));
    }

    public void onStop() {
        LogUtils2.infoMessage(MessageFormat.format(StringDecoder2.decode(""), getClass().getSimpleName()));
    }

    public void onPause() {
        LogUtils2.infoMessage(MessageFormat.format(StringDecoder2.decode(""), getClass().getSimpleName()));
    }

    public void onRecycle() {
        LogUtils2.infoMessage(MessageFormat.format(StringDecoder2.decode(""), getClass().getSimpleName()));
    }

    public final void stopPlayback() {
        onStop();
    }

    public final void reloadMedia() {
        bindMedia(media);
    }

    public final void pausePlayback() {
        resumePending = true;
        onPause();
    }

    public final void showPlayback() {
        setVisibility(View.VISIBLE);
        onShow();
        // The flag is cleared first, so a second show without a new pause runs only onShow.
        if (resumePending) {
            resumePending = false;
            onStart();
        }
    }

    public final void hidePlayback() {
        onRecycle();
        setVisibility(View.GONE);
    }

    /**
     * The listener is cleared after it fires, so each registration is told at most once, and it
     * must be set again to hear the next completion.
     */
    public void notifyComplete() {
        if (completeListener != null) {
            completeListener.onComplete();
        }
        completeListener = null;
    }

    public final Context getContext() {
        return context;
    }

    public final void setMedia(T media) {
        this.media = media;
    }

    public void setVisibility(int visibility) {
        rootView.setVisibility(visibility);
    }

    public final void setOnMediaLoadCompleteListener(OnCompleteListener listener) {
        this.completeListener = listener;
    }

    public void spinA() {
        for (int i = 0; i < 44; ++i) {
        }
    }

    public void spinB() {
        for (int i = 0; i < 61; ++i) {
        }
    }

    public interface OnCompleteListener {
        void onComplete();
    }

    /**
     * labelA discards labelB's result. Both return the simple class name twice, such as
     * VideoHolderVideoHolder.
     */
    public String labelA() {
        this.labelB();
        String simpleName = this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String labelB() {
        String simpleName = this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }
}
