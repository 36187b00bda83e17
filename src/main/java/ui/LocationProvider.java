package ui;

import androidx.lifecycle.Lifecycle;

/** Answers location requests; a given lifecycle stops the answer from reaching a destroyed owner. */
public interface LocationProvider {
    /** A single high-accuracy fix. */
    void requestLocation(LocationCallback listener, Lifecycle lifecycle);

    /** A single fix from the network only. */
    void requestBatterySavingLocation(LocationCallback listener, Lifecycle lifecycle);

    /** A single fix from the device's GPS only. */
    void requestDeviceSensorsLocation(LocationCallback listener, Lifecycle lifecycle);

    /** The cached fix when there is one, otherwise a new one. */
    void requestLastLocation(LocationCallback listener, Lifecycle lifecycle);
}
