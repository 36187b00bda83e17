package app.ui;

import android.location.Location;

/** A position fix of the location engine, with the times it was taken and received. */
public final class LocationFix {
    public double latitude;
    public double longitude;
    public double altitude;
    public float speed;
    public float accuracy;
    public boolean hasGps;
    public long timeMillis;
    public long fixTimeMillis;
    public long receivedMillis;

    /** Distance to {@code other} in metres. */
    public float distanceTo(LocationFix other) {
        float[] result = new float[1];
        Location.distanceBetween(latitude, longitude, other.latitude, other.longitude, result);
        return result[0];
    }
}
