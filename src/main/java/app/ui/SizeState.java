/*
 * Adds a float minimum, a float maximum and an int mode to BaseState; the fields are public and
 * the setters accept any value, even a minimum above the maximum.
 */
package app.ui;

public class SizeState extends BaseState {
    public float minValue;
    public float maxValue;
    public int mode;

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public int getMode() {
        return mode;
    }

    public float getMinValue() {
        return minValue;
    }
}
