package app.ui;

/** A content position's config from the app server: what it shows (content type and id), and its interstitial ad and cadence. */
public class PosConfig {
    private int contentType;
    private String contentId;
    private String interstitialId;
    private int interval;

    public int getContentType() {
        return contentType;
    }

    public String getContentId() {
        return contentId;
    }

    public String getInterstitialId() {
        return interstitialId;
    }

    public int getInterval() {
        return interval;
    }
}
