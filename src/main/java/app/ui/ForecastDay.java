package app.ui;

/** One day of a forecast in a search result. */
public class ForecastDay {
}
