package app.ui;

/** One page of the almanac's day pager: the day's lunar date and its solar term (null if none). */
public class LunarDay {
    private String lunarName;
    private String solarTerm;

    public String getLunarName() {
        return lunarName;
    }

    public void setLunarName(String lunarName) {
        this.lunarName = lunarName;
    }

    public String getSolarTerm() {
        return solarTerm;
    }

    public void setSolarTerm(String solarTerm) {
        this.solarTerm = solarTerm;
    }
}
