package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A card of a card list (a banner ad can be attached to one, see app.ads.host.BannerHost): whether it should show now, its view (made for the parent, not yet added
 * to it), and release once it was shown.
 */
public abstract class BaseCard {
    public abstract View createView(LayoutInflater inflater, ViewGroup parent);

    public abstract boolean shouldShow();

    public abstract void release();
}
