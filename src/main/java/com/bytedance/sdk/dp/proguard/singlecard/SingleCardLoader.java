/*
 * Starts a single card request. open resolves the scene name, hands position, params and scene to
 * a new presenter, and starts its load, which reports back through the given callback.
 */
package com.bytedance.sdk.dp.proguard.singlecard;

import android.text.TextUtils;

import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;

import app.ui.SceneUtils;

public class SingleCardLoader {
    private String scene;

    private SingleCardLoader() {
    }

    public static SingleCardLoader create() {
        return new SingleCardLoader();
    }

    public void open(DPWidgetVideoSingleCardParams params, IDPWidgetFactory.Callback callback, int position) {
        // The assignment inside the test stores SceneUtils' result. Null params are treated as an
        // empty scene name, and an empty result falls back to the fixed default scene.
        if (TextUtils.isEmpty(scene = SceneUtils.getScene(params == null ? "" : params.mScene))) {
            scene = "open_sv_daoliu_card";
        }
        // Each call gets its own presenter, so the presenter's loading guard only blocks repeat
        // requests on that one instance.
        SingleCardPresenter presenter = new SingleCardPresenter();
        presenter.bind(position, params, scene);
        presenter.load(callback);
    }
}
