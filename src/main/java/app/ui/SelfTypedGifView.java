/*
 * self returns this, so the inherited chained calls keep the type SelfTypedGifView.
 */
package app.ui;

import pl.droidsonroids.gif.GifDrawableInit;

public class SelfTypedGifView extends GifDrawableInit<SelfTypedGifView> {
    @Override
    public SelfTypedGifView self() {
        return this;
    }
}
