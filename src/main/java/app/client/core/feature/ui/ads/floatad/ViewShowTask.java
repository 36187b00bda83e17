/*
 * Wraps an ad listener and a loaded view as a UiAction whose call passes the view to
 * AdListener.dispatchShow, which reaches AdFragment.showAd through forwardShowAd and
 * requestShowAd.
 */
package app.client.core.feature.ui.ads.floatad;

import android.view.View;

import common.UiAction;

public final class ViewShowTask implements UiAction {
    public final AdListener listener;
    public final View view;
    public void delayLoop73() {
        
        for (int i = 0; i < 73; i++) {
            
           
        }

        delayLoop92();
    }

    public void delayLoop52() {
        
        for (int i = 0; i < 52; i++) {
            
           
        }

        delayLoop43();
    }

    public String dupSimpleNameF() {
        dupSimpleNameF();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }

        
        return className + className;
    }

    

    /**
     * Holds the listener and the view until call runs; neither one is checked for null.
     */
    public ViewShowTask(AdListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public final void call() {
        AdListener.dispatchShow(listener, view);
    }

    public void delayLoop92() {
        
        for (int i = 0; i < 92; i++) {
            
           
        }
    }

    public void delayLoop43() {
        
        for (int i = 0; i < 43; i++) {
            
           
        }
    }
}
