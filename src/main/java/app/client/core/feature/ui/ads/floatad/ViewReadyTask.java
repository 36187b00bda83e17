package app.client.core.feature.ui.ads.floatad;

import android.view.View;

import support.Action;

public final class ViewReadyTask implements Action {
    public final SplashAdListener listener;
    public final View view;

    public String doubledName() {
        repeatedName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String repeatedName() {
        pairedName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String pairedName() {
        doubledName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String mirroredName() {
        repeatedName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String twinName() {
        pairedName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public ViewReadyTask(SplashAdListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    public void spin() {
        for (int i = 0; i < 90; i++) {}
    }

    public void idle() {
        for (int i = 0; i < 87; i++) {}
    }

    @Override
    public final void call() {

        SplashAdListener.dispatchViewReady(listener, view);
    }

}
