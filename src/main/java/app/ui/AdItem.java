package app.ui;

/**
 * One ad source entry of an ad config (Gson bean): for {@link AdLoader3} the unit id, how many ads
 * to load and the ad type; for {@link AdSequenceLoader} the type, the id and the platform it comes from.
 */
public class AdItem {
    private int count;
    private int adType;
    private String adId;
    private int type;
    private String id;
    private String source;

    public int getCount() {
        return count;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getAdId() {
        return adId;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
