package app.location;

/** Why a location request failed. */
public enum LocationError {
    /** no fix came back */
    GPS_NULL,
    /** the location permission is missing or location services are off (AMap error 12 or 13) */
    PERMISSION_OR_GPS_EXCEPTION,
    /** no network, or the permission was not granted before asking */
    NETWORK_EXCEPTION,
    UNKNOWN
}
