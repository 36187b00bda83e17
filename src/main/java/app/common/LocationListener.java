package app.common;

import app.location.LocationError;
import app.location.LocationInfo;
import ui.LocationCallback;

/** Receives the answer to a location request; a location provider's callback under the names the task package uses. */
public interface LocationListener extends LocationCallback {
    void onError(@NonNull LocationError error);

    void onResponse(@NonNull LocationInfo response);

    @Override
    default void onSuccess(LocationInfo location) {
        onResponse(location);
    }

    @Override
    default void onFailure(LocationError error) {
        onError(error);
    }
}
