/*
 * An immutable value holding a position's latitude and longitude and its coordinate system name.
 * It also holds the address parts from country down to street, the full address, a
 * point-of-interest name, and the city and area codes.
 */
package app.location;

/** A located or picked place: coordinates and its address parts. */
public class LocationInfo {
    public final double latitude;
    public final double longitude;
    /** The coordinate system of the fix. */
    public final String type;
    public final String country;
    public final String province;
    public final String city;
    public final String district;
    public final String town;
    public final String street;
    public final String address;
    public final String poiName;
    public final String cityCode;
    public final String adCode;

    /**
     * Arguments follow the field order. None is checked, so any string may be null; CityWeather
     * shows district, falling back to city when district is null or empty.
     */
    public LocationInfo(double latitude, double longitude, String type, String country, String province, String city,
                        String district, String town, String street, String address, String poiName, String cityCode,
                        String adCode) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.type = type;
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
        this.town = town;
        this.street = street;
        this.address = address;
        this.poiName = poiName;
        this.cityCode = cityCode;
        this.adCode = adCode;
    }
}
