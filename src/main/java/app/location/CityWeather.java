package app.location;

/** A city the app shows the weather of. */
public class CityWeather {
}
