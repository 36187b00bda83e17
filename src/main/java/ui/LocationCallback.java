package ui;

import app.location.LocationError;
import app.location.LocationInfo;

/** Receives the answer to a location request. */
public interface LocationCallback {
    void onSuccess(LocationInfo location);

    void onFailure(LocationError error);
}
