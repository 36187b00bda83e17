package app.ui;

/** A list slot that an ad fills when the row is bound. */
public class EmptyHolder {
}
