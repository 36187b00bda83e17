package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/** A city of the user's list: its place, and whether the user fixed it (picked it) rather than it following the located position. */
public class CityWeather implements Parcelable {
    private static final Gson GSON = new Gson();

    public final LocationInfo location;
    public boolean fixed;

    public CityWeather(LocationInfo location) {
        this.location = location;
    }

    public String getAdcode() {
        return location.adCode;
    }

    /** The name the home page shows: the district, or the city when there is no district. */
    public String getHomeWeatherTitle() {
        return location.district == null || location.district.isEmpty() ? location.city : location.district;
    }

    /** The located (not fixed) city carries the location icon. */
    public boolean isShowGpsIco() {
        return !fixed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(GSON.toJson(this));
    }

    public static final Creator<CityWeather> CREATOR = new Creator<CityWeather>() {
        @Override
        public CityWeather createFromParcel(Parcel in) {
            return GSON.fromJson(in.readString(), CityWeather.class);
        }

        @Override
        public CityWeather[] newArray(int size) {
            return new CityWeather[size];
        }
    };
}
