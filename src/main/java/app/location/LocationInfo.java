package app.location;

import java.io.Serializable;

/** A located place: coordinates with the address parts the map service names for them. */
public class LocationInfo implements Serializable {
    private final double latitude;
    private final double longitude;
    private final String coordType;
    private final String country;
    private final String province;
    private final String city;
    private final String district;
    private final String township;
    private final String street;
    private final String address;
    private final String poiName;
    private final String cityCode;
    private final String adCode;

    public LocationInfo(double latitude, double longitude, String coordType, String country, String province,
                        String city, String district, String township, String street, String address,
                        String poiName, String cityCode, String adCode) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.coordType = coordType;
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
        this.township = township;
        this.street = street;
        this.address = address;
        this.poiName = poiName;
        this.cityCode = cityCode;
        this.adCode = adCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }
}
