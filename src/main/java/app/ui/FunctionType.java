package app.ui;

/** Marker super type of the app's callback function interfaces ({@link Combiner}, {@link Function8}). */
public interface FunctionType {
}
