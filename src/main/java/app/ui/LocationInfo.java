/*
 * Mutable holder for one location result: callers fill it through setters and addPoi/addRoad, then
 * read plain fields or a few derived values. getBestAddress, getAccuracy and getEffectiveTime each
 * pick among several sources in a fixed order, so their results depend on which of gpsInfo,
 * cellInfo, the formatted address and the POI list have been set. A second group of getters near
 * the end returns the same stored values under other names. So a setter such as setStreet or
 * setBuilding also changes what getTitle or getAuthor report. No method here synchronizes access.
 */
package app.ui;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class LocationInfo {
    public String getFormattedAddress() {
        return formattedAddress;
    }

    public int getCode() {
        return code;
    }

    private int code;
    private List<PoiItem> poiList;
    private AdConfig building;
    private List<RoadItem> roadList;

    private String adCode;

    public AdConfig getBuilding() {
        return building;
    }

    public CellInfo getCellInfo() {
        return cellInfo;
    }

    public boolean hasIpInfo() {
        return getIpInfo() != null;
    }

    public GpsInfo getGpsInfo() {
        return gpsInfo;
    }

    public IpInfo getIpInfo() {
        return ipInfo;
    }

    public AreaInfo getAreaInfo() {
        return areaInfo;
    }

    public int getLocType() {
        return locType;
    }

    /**
     * Starts at -1 so isMapType1870 and isMapType1871 both report false until setLocType stores
     * one of those exact values.
     */
    private int locType = -1;


    /**
     * Returns the first non-empty source in this order: formattedAddress, then cellInfo's address,
     * then the first POI whose address is non-empty. For example, an empty formatted address, a
     * cell address of "" and POIs with addresses "" and "poi-2" give "poi-2".
     */
    public String getBestAddress() {
        String bestAddress = getFormattedAddress();
        if (!TextUtils.isEmpty(bestAddress)) {
            return bestAddress;
        }
        // The emptiness test is already true here after the early return; with no cellInfo the
        // empty formatted address stays the candidate.
        if (TextUtils.isEmpty(bestAddress) && getCellInfo() != null) {
            bestAddress = getCellInfo().getAddress();
        }
        // A null item leaves the previous candidate in place. If every POI address is empty, the
        // method returns the address of the last non-null item, which may be null or empty.
        if (TextUtils.isEmpty(bestAddress) && getPoiList() != null) {
            Iterator it = getPoiList().iterator();
            while (it.hasNext()) {
                PoiItem item = (PoiItem) it.next();
                if (item != null) {
                    bestAddress = item.getAddress();
                }
                if (!TextUtils.isEmpty(bestAddress)) {
                    break;
                }
            }
            return bestAddress;
        }
        // With no POI list this returns whatever the cell step left, so callers can get null or an
        // empty string.
        return bestAddress;
    }
    private JSONObject rawJson;

    public JSONObject getRawJson() {
        return rawJson;
    }
    private boolean indoor;
    private boolean valid;
    private boolean outdoor;
    private AreaInfo areaInfo;


    private IpInfo ipInfo;


    public boolean isIndoor() {
        return indoor;
    }

    public boolean isValid() {
        return valid;
    }

    public boolean isOutdoor() {
        return outdoor;
    }

    public List<PoiItem> getPoiList() {
        return poiList;
    }

    public String getDescription() {
        return description;
    }

    private String description;

    private String formattedAddress;

    public void setLevel(int level) {
        this.level = level;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setBuilding(AdConfig building) {
        this.building = building;
    }


    /**
     * Creates the list on the first non-null POI, so getPoiList and getImageList return null until
     * then. Null arguments are ignored, and duplicates are kept in insertion order.
     */
    public void addPoi(PoiItem poi) {
        if (poi != null) {
            if (this.poiList == null) {
                this.poiList = new ArrayList();
            }
            this.poiList.add(poi);
        }
    }
    /**
     * Same lazy creation and null handling as addPoi, applied to roadList.
     */
    public void addRoad(RoadItem road) {
        if (road != null) {
            if (this.roadList == null) {
                this.roadList = new ArrayList();
            }
            this.roadList.add(road);
        }
    }

    public void setIpInfo(IpInfo ipInfo) {
        this.ipInfo = ipInfo;
    }

    public void setAreaInfo(AreaInfo areaInfo) {
        this.areaInfo = areaInfo;
    }

    public void setGpsInfo(GpsInfo gpsInfo) {
        this.gpsInfo = gpsInfo;
    }

    public void setCellInfo(CellInfo cellInfo) {
        this.cellInfo = cellInfo;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setMock(boolean mock) {
        this.mock = mock;
    }

    public void setExtraJson(JSONObject extraJson) {
        this.extraJson = extraJson;
    }

    public boolean isMapType1870() {
        return getLocType() == 1870;
    }

    public JSONObject getExtraJson() {
        return extraJson;
    }

    public void setDefaultAccuracy(int defaultAccuracy) {
        this.defaultAccuracy = defaultAccuracy;
    }

    public void setRawJson(JSONObject rawJson) {
        this.rawJson = rawJson;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setPoiType(String poiType) {
        this.poiType = poiType;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public float getRatio() {
        return ratio;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    public boolean isMapType1871() {
        return getLocType() == 1871;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public String getCityName() {
        return cityName;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setIndoor(boolean indoor) {
        this.indoor = indoor;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setOutdoor(boolean outdoor) {
        this.outdoor = outdoor;
    }

    public boolean isMock() {
        return mock;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isCached() {
        return cached;
    }

    public long getDuration() {
        return duration;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }

    /**
     * A positive storedTime always wins. If gpsInfo is present and storedTime is zero or negative,
     * the GPS time is used instead. With no gpsInfo, storedTime is returned even when it is not
     * positive.
     */
    public long getEffectiveTime() {
        if (gpsInfo != null && this.storedTime <= 0) {
            return gpsInfo.getTime();
        }
        return this.storedTime;
    }

    /**
     * Prefers GPS accuracy, then cell accuracy, then defaultAccuracy; the intValue conversion
     * drops any fraction, so 12.9 becomes 12.
     */
    public int getAccuracy() {
        if (gpsInfo != null) {
            return Float.valueOf(gpsInfo.getAccuracy()).intValue();
        }
        if (cellInfo != null) {
            return Float.valueOf(cellInfo.getAccuracy()).intValue();
        }
        return this.defaultAccuracy;
    }

    public int getScale() {
        return scale;
    }

    public String getAdCode() {
        return adCode;
    }

    public int getSignal() {
        return signal;
    }

    public int getRadius() {
        return radius;
    }

    public String getProvider() {
        return provider;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getLevel() {
        return level;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public String getStreet() {
        return street;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getProvince() {
        return province;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getAddress() {
        return address;
    }

    public void setFormattedAddress(String formattedAddress) {
        this.formattedAddress = formattedAddress;
    }

    public String getDistrict() {
        return district;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    private String cityCode;
    private String network;
    private String cityName;
    private String country;
    private String province;
    private String postcode;
    private String street;
    private String district;
    private int sourceType;
    private String address;
    private int scale;
    /**
     * Read only by getAccuracy, when neither gpsInfo nor cellInfo is set.
     */
    private int defaultAccuracy;
    private int retryCount;
    /**
     * Read only by getEffectiveTime in this class, where a value at or below zero lets the GPS
     * time take over.
     */
    private long storedTime;
    private long duration;
    private long beginTime;
    private long cacheTime;
    private String locationName;
    private boolean fromCache;
    private boolean cached;
    private long expireTime;
    private float ratio;
    private int errorCode;
    private String poiType;
    private int signal;
    private int quality;
    private int radius;
    private String provider;
    private GpsInfo gpsInfo;
    private CellInfo cellInfo;
    private JSONObject extraJson;
    private int level;
    private boolean mock = false;

    // The content feed reads the same holder under its own names (group id, title, video model, ...).
    private int imageMode;
    private int cellType;
    private boolean specialLayout;
    private boolean favorite;
    private boolean unliked;

    /**
     * Reports the value stored by setDuration, so group id and duration can never hold different
     * numbers.
     */
    public long getGroupId() {
        return getDuration();
    }

    /**
     * Returns the value set by setStreet.
     */
    public String getTitle() {
        return getStreet();
    }

    /** Seconds, from the video model (or the cover's). */
    public int getVideoDuration() {
        // Delegates to getAccuracy, so the number comes from gpsInfo, then cellInfo, then
        // defaultAccuracy, truncated to an int.
        return getAccuracy();
    }

    /**
     * Delegates to getEffectiveTime, so it follows that method's storedTime-versus-GPS-time rule.
     */
    public long getVideoSize() {
        return getEffectiveTime();
    }

    /**
     * Returns the value set by setScale.
     */
    public int getCategory() {
        return getScale();
    }

    /**
     * getAuthor and getUserInfo both return the object passed to setBuilding, so they always refer
     * to the same instance.
     */
    public AdConfig getAuthor() {
        return getBuilding();
    }

    public AdConfig getUserInfo() {
        return getBuilding();
    }

    /**
     * Backed by the POI list: entries come from addPoi, and the result is null before the first
     * one.
     */
    public List<PoiItem> getImageList() {
        return getPoiList();
    }

    /**
     * Returns the object set by setCellInfo, which also feeds getBestAddress and getAccuracy.
     */
    public CellInfo getCoverImage() {
        return getCellInfo();
    }

    public int getImageMode() {
        return imageMode;
    }

    public void setImageMode(int imageMode) {
        this.imageMode = imageMode;
    }

    public int getCellType() {
        return cellType;
    }

    public void setCellType(int cellType) {
        this.cellType = cellType;
    }

    public boolean isSpecialLayout() {
        return specialLayout;
    }

    public void setSpecialLayout(boolean specialLayout) {
        this.specialLayout = specialLayout;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    /**
     * There is no separate liked field: the flag is written to indoor, so isIndoor reads it back
     * and setIndoor overwrites it.
     */
    public void setLiked(boolean liked) {
        setIndoor(liked);
    }

    public void setUnliked(boolean unliked) {
        this.unliked = unliked;
    }
}
