package app.location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A city the user follows for weather: where it is, and whether it was picked by hand (fixed) rather
 * than found by locating the device.
 */
public class CityWeather implements Parcelable {
    private final String adcode;
    private final String city;
    private final String district;
    private final double latitude;
    private final double longitude;
    public boolean fixed;

    public CityWeather(LocationInfo location) {
        this(location.getAdCode(), location.getCity(), location.getDistrict(), location.getLatitude(), location.getLongitude());
    }

    private CityWeather(String adcode, String city, String district, double latitude, double longitude) {
        this.adcode = adcode;
        this.city = city;
        this.district = district;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getAdcode() {
        return adcode;
    }

    /** The name the home page shows: the district, or the city when there is no district. */
    public String getHomeWeatherTitle() {
        return district == null || district.isEmpty() ? city : district;
    }

    /** A located city shows the location mark; a city picked by hand does not. */
    public boolean isShowGpsIco() {
        return !fixed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(adcode);
        out.writeString(city);
        out.writeString(district);
        out.writeDouble(latitude);
        out.writeDouble(longitude);
        out.writeInt(fixed ? 1 : 0);
    }

    public static final Creator<CityWeather> CREATOR = new Creator<CityWeather>() {
        @Override
        public CityWeather createFromParcel(Parcel in) {
            CityWeather city = new CityWeather(in.readString(), in.readString(), in.readString(), in.readDouble(), in.readDouble());
            city.fixed = in.readInt() == 1;
            return city;
        }

        @Override
        public CityWeather[] newArray(int size) {
            return new CityWeather[size];
        }
    };
}
