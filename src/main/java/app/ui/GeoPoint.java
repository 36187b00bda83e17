package app.ui;

/** A point on the earth in degrees. */
public class GeoPoint {
    public double latitude;
    public double longitude;
}
