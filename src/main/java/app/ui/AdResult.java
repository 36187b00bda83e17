package app.ui;

/** One ad that the ad SDK loaded for a slot of {@link AdSequenceLoader}. */
public class AdResult {
}
