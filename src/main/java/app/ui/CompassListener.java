package app.ui;

/** Callbacks of the compass sensor: the dial angle, and whether the device has the sensor. */
public interface CompassListener {
    void onAngleChanged(float angle);

    void onCompassStatusChanged(boolean available);
}
