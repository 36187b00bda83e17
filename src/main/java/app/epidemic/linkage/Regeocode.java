package app.epidemic.linkage;

/** The reverse-geocoding part of a {@link GeocodeResult}: the address the map service found. */
public class Regeocode {
}
