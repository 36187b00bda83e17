/*
 * Checks that StubLoader.notifyFailure hands its listener the code Integer.MIN_VALUE with an empty
 * message, and that a null listener does not throw.
 */
package app.cleaner.main.loader.stub;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StubLoaderTest {
    @Test
    public void notifyFailureReportsItsErrorToTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        List<Object> errors = new ArrayList<>();
        StubLoader loader = new StubLoader(activity);
        loader.notifyFailure(activity, "no ad", 0f, 0f, (code, message) -> errors.addAll(Arrays.asList(code, message)));
        assertEquals(Arrays.asList(Integer.MIN_VALUE, ""), errors);
        // There is no assertion: the call passes as long as a null listener raises nothing.
        loader.notifyFailure(activity, "no ad", 0f, 0f, null);
    }
}
