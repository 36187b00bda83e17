/*
 * Joda-Time TimeZoneProvider that knows only UTC. The id "UTC" in any letter case maps to
 * DateTimeZone.UTC, and every other id maps to null. The set of available ids is the single "UTC".
 */
package app.ui;

import java.util.Collections;
import java.util.Set;

import org.joda.time.DateTimeZone;

public final class UtcZoneProvider
implements TimeZoneProvider
{
    private static final Set<String> UTC_IDS = Collections.singleton("UTC");

    @Override
    public DateTimeZone getTimeZone(String id)
    {
        // equalsIgnoreCase returns false for a null argument, so a null id also yields null.
        if ("UTC".equalsIgnoreCase(id)) return DateTimeZone.UTC;
        return null;
    }

    @Override
    public Set<String> getAvailableZoneIds() { return UTC_IDS; }
}
