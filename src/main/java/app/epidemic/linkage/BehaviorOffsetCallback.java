/*
 * Forwards each frame of the expand animation to a header behavior: call takes the animator's
 * current integer offset and hands it to HeaderViewPager.offsetBehaviorCallback, which sets it as
 * the behavior's top and bottom offset. The describe methods only build strings from the class
 * name and keep no state.
 */
package app.epidemic.linkage;

public final class BehaviorOffsetCallback implements HeaderViewPager.OffsetCallback {
    public final HeaderViewPager.HeaderViewBehavior behavior;

    public void spinForward() {
        for (int i = 0 ; i < 99 ; i++){}
        spinBackward();
    }

    public void spinBackward() {
        for (int i = 0 ; i < 20 ; i++){}
    }

    public void spinAgain() {
        for (int i = 0 ; i < 7 ; i++){}
        spinBackward();
    }

    /**
     * Calls describeDelta, which runs describeEpsilon, describeBeta and describeGamma in turn,
     * discarding each result; every describe method returns the simple class name written twice,
     * so this yields BehaviorOffsetCallbackBehaviorOffsetCallback.
     */
    public  String describeAlpha() {
        describeDelta();
        String concatenated = getClass().getSimpleName();
        if (concatenated.isEmpty()) {
            return concatenated;
        }

        return concatenated + concatenated;
    }

    public  String describeBeta() {
        describeGamma();
        String concatenated = getClass().getSimpleName();
        if (concatenated.isEmpty()) {
            return concatenated;
        }

        return concatenated + concatenated;
    }

    public  String describeGamma() {
        String concatenated = getClass().getSimpleName();
        if (concatenated.isEmpty()) {
            return concatenated;
        }

        return concatenated + concatenated;
    }

    public  String describeDelta() {
        describeEpsilon();
        String concatenated = getClass().getSimpleName();
        if (concatenated.isEmpty()) {
            return concatenated;
        }

        return concatenated + concatenated;
    }

    public  String describeEpsilon() {
        describeBeta();
        String concatenated = getClass().getSimpleName();
        if (concatenated.isEmpty()) {
            return concatenated;
        }

        return concatenated + concatenated;
    }

    /**
     * The behavior is fixed at construction, and animateExpand builds a new callback for each
     * expand request.
     */
    public BehaviorOffsetCallback(HeaderViewPager.HeaderViewBehavior behavior) {
        this.behavior = behavior;
    }

    public void spinC() {
        for (int i = 0 ; i < 90 ; i++){}
    }

    public void spinD() {
        for (int i = 0 ; i < 47 ; i++){}
    }

    @Override
    public final void call(Object value, float fraction) {
        // The Integer cast holds because the offset animator is only ever given int values,
        // through ofInt and setIntValues.
        HeaderViewPager.offsetBehaviorCallback(this.behavior, (Integer) value, fraction);
    }
}
