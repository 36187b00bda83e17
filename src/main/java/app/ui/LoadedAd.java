package app.ui;

/** One native ad that the ad SDK loaded for {@link AdLoader3}. */
public class LoadedAd {
}
