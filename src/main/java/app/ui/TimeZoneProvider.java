package app.ui;

import java.util.Set;

import org.joda.time.DateTimeZone;

/**
 * Source of Joda DateTimeZone instances, looked up by id, that also lists every id it offers.
 */
public interface TimeZoneProvider {
    Set<String> getAvailableZoneIds();

    DateTimeZone getTimeZone(String id);
}
