package app.ui;

/** Part of a {@link LocationInfo} answer; the app reads nothing from it. */
public class RoadItem {
}
