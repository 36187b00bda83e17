package app.epidemic.linkage;

/** A weather video: where it plays from, its cover picture and its title. */
public class WeatherVideoInfo {
    public String url;
    public String icon;
    public String title;

    /** The title shown over the video. */
    public String getShowTitle() {
        return title == null ? "" : title;
    }
}
