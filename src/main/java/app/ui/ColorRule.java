/*
 * Pairs a color with a predicate on a float value; matches returns the predicate's answer, or
 * false when no predicate is set.
 */
package app.ui;

public class ColorRule {
    public int color;

    public Predicate<Float, Boolean> condition;

    public ColorRule(int color, Predicate<Float, Boolean> condition) {
        this.color = color;
        this.condition = condition;
    }

    public int getColor() {
        return color;
    }

    public boolean matches(float value) {
        if (condition == null) {
            return false;
        }

        return condition.call(value);
    }
}
