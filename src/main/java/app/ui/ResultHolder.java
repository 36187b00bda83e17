package app.ui;

/** Holds one result value. */
public interface ResultHolder {
    Object getValue();

    void setValue(Object value);
}
