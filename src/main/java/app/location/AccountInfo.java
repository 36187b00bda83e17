package app.location;

import java.util.ArrayList;
import java.util.List;

/** What the app keeps for its user: the list of cities. */
public class AccountInfo {
    public final List<CityWeather> cities = new ArrayList<>();
}
