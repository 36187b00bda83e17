package app.weather.video;

import java.util.ArrayList;
import java.util.List;

/** The data of the hourly chart: up to 24 hours and, for today, the hourly summary. */
public class ForecastCard {
    public final List<ForecastHour> mForecastHour = new ArrayList<>();
    public String mDesc;

    /** One hour of the chart. */
    public static class ForecastHour {
        public String mAqiDesc;
        public int mAqiValue;
        public int mAqiLevel;
        public int mAqiLevelColor;
        public int mAqiLevelColorLight;
        public int mCloudCover;
        public int mIcon;
        public String mCondition;
        public int mTemperature;
        public long mPredictTime;
        public String mWindLevel;
        public int mWindSpeed;
        public String mWindDir;
    }
}
