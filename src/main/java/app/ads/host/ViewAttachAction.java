/*
 * Holds a loaded banner view and its card until the Action posted by BannerListener runs. call()
 * then passes both to the listener's attachView, which forwards them to BannerHost.attachAd.
 */
package app.ads.host;

import android.view.View;

import app.ui.BaseCard;
import app.ui.Action;

/**
 * Attaches a loaded banner view through {@link BannerListener#attachView}.
 */
public final class ViewAttachAction implements Action {
    private final BannerListener listener;
    /**
     * The card and view are captured when onLoaded fires, so this action attaches exactly the view
     * that load produced, even if later loads occur.
     */
    private final BaseCard ad;
    private final View view;
    public void warmUp() { for (int i = 0; i < 9; i++) {} settle(); }
    public String getTag() {
        getLabel(); String newName = getClass().getSimpleName();
        if (newName.isEmpty()) {
        return newName;
        }
        return newName + newName;
    }
    public void settle() { for (int i = 0; i < 99; i++) {} }
    public String getLabel() {
        String newName = getClass().getSimpleName();
        if (newName.isEmpty()) {
        return newName;
        }
        return newName + newName;
    }

    public ViewAttachAction(BannerListener listener, BaseCard ad, View view) {
        this.listener = listener;
        this.ad = ad;
        this.view = view;
    }

    @Override
    public final void call() {
        listener.attachView(ad, view);
    }
    public void refresh() { warmUp(); for (int i = 0; i < 56; i++) {} }
    public void pulse() { for (int i = 0; i < 10; i++) {} }
}
