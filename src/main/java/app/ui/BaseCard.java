package app.ui;

/** A card of a page that a banner ad can be attached to (see app.ads.host.BannerHost). */
public abstract class BaseCard {
}
