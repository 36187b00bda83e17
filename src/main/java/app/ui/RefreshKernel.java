package app.ui;

/** The layout's side that a header drives while it animates. */
public interface RefreshKernel {
}
