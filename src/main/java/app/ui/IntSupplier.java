/*
 * Supplies an int value on demand.
 */
package app.ui;

public interface IntSupplier {
    int get();
}
