// Stand-in for the mediation ad SDK's geo error (apc.mediation.api.support.base.common.error.GeoException).
package apc.mediation.api.support.base.common.error;

/** A geo calculation got bad input. */
public class GeoException extends Exception {
    public GeoException(String message) {
        super(message);
    }
}
