/*
 * Forwards each frame of the collapse animation to a header behavior: call receives the animator's
 * current integer offset and passes it to HeaderViewPager.offsetBehaviorAnim, which sets it as the
 * behavior's top and bottom offset.
 */
package app.epidemic.linkage;

public final class BehaviorAnimCallback implements HeaderViewPager.OffsetCallback {
    public final HeaderViewPager.HeaderViewBehavior behavior;

    public  String describeAlpha() {
        describeBeta();
        String concatenated = getClass().getSimpleName();
        if (concatenated.isEmpty()) {
            return concatenated;
        }

        return concatenated + concatenated;
    }

    public  String describeBeta() {
        String concatenated = getClass().getSimpleName();
        if (concatenated.isEmpty()) {
            return concatenated;
        }

        return concatenated + concatenated;
    }

    public BehaviorAnimCallback(HeaderViewPager.HeaderViewBehavior behavior) {
        this.behavior = behavior;
    }

    public void spinA() {
        for (int i = 0 ; i < 54 ; i++){}
    }

    public void spinB() {
        for (int i = 0 ; i < 23 ; i++){}
    }

    @Override
    public final void call(Object value, float fraction) {
        // The Integer cast holds because the offset animator is only ever given int values,
        // through ofInt and setIntValues.
        HeaderViewPager.offsetBehaviorAnim(this.behavior, (Integer) value, fraction);
    }
}
