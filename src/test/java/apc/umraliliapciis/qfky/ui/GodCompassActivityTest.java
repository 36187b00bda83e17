/*
 * Robolectric tests for GodCompassActivity, which fetches the day's luck from a server, fills a
 * god list and luck texts, and turns a compass view from orientation sensor events. The main test
 * points AccountManager.SERVER_SETTING at a local MockWebServer that holds one queued JSON answer.
 * It then starts the activity and pumps the main looper until the answer reaches the views. Sensor
 * events are pushed through the shadow sensor manager to check the dial, the alignment indicator
 * and listener removal on destroy. The second test adds no sensor and expects the no-sensor guide
 * dialog.
 */
package apc.umraliliapciis.qfky.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.androidweather.projects.coldwarm.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import java.net.InetAddress;

import app.main.AccountManager;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class GodCompassActivityTest {
    /**
     * Holds five gods and two hour entries, of which only the second is flagged current, so the
     * hour and luck texts must come from that entry.
     */
    private static final String LUCK = "{\"code\":0,\"data\":{\"dayLuck\":\"good\",\"luckyGodPosition\":["
            + "{\"godsName\":\"Wealth god\",\"position\":\"East\"},{\"godsName\":\"Fortune god\",\"position\":\"West\"},"
            + "{\"godsName\":\"Joy god\",\"position\":\"South\"},{\"godsName\":\"Male noble\",\"position\":\"North\"},"
            + "{\"godsName\":\"Female noble\",\"position\":\"Northeast\"}],"
            + "\"timeLucks\":[{\"isCurrentTime\":false,\"simpleTimeChina\":\"Zi\",\"luck\":\"bad\"},"
            + "{\"isCurrentTime\":true,\"simpleTimeChina\":\"Chou\",\"luck\":\"fine\"}]}}";
    private final MockWebServer server = new MockWebServer();
    private final SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.SENSOR_SERVICE);

    /**
     * Clearing the property after each test keeps this server's URL from reaching later tests.
     */
    @After
    public void stop() throws Exception {
        System.clearProperty(AccountManager.SERVER_SETTING);
        server.close();
    }

    /**
     * Fifty rounds of a 20 ms sleep allow about one second for a reply from another thread to be
     * posted; each round idles the main looper to run whatever was posted.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {                    // answers come back on OkHttp's thread
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Sends one orientation event, with the heading in degrees as its first value, to every
     * listener registered with the shadow sensor manager.
     */
    private void turn(float degrees) {
        Sensor sensor = sensors.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensor).setValues(new float[]{degrees, 0, 0}).build());
    }

    @Test
    public void luckFillsTheGodsAndTheSensorTurnsTheDial() throws Exception {
        // The sensor is added before the activity starts, so it is present when the activity looks
        // for it.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
        server.enqueue(new MockResponse().setBody(LUCK));
        // Port 0 lets the server take any free port; server.url reads back the port it chose.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty(AccountManager.SERVER_SETTING, server.url("/").toString());
        ActivityController<GodCompassActivity> controller = Robolectric.buildActivity(GodCompassActivity.class).setup();
        GodCompassActivity activity = controller.get();
        // takeRequest blocks until the activity's request arrives; its path must carry the date
        // query.
        assertTrue(server.takeRequest().getPath().startsWith("/luck?date="));
        // the sensor is there and the operate guide was never shown: it shows now
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle();

        RecyclerView gods = activity.findViewById(R.id.godRecycler);
        assertEquals(5, gods.getAdapter().getItemCount());
        TextView position = activity.findViewById(R.id.positionText);
        assertEquals("Wealth god is in the East", position.getText().toString());
        assertEquals("Current hour: Chou", ((TextView) activity.findViewById(R.id.currentTimeText)).getText().toString());
        assertEquals("Today: good, this hour: fine", ((TextView) activity.findViewById(R.id.currentLuckText)).getText().toString());

        // The dial is expected to turn against the heading, so 90 gives 270; a later move of 2
        // degrees is below the 3-degree threshold and leaves it at 270.
        turn(90);
        assertEquals(270f, activity.findViewById(R.id.compassView).getRotation(), 0f);
        turn(92);                                          // within 3 degrees: ignored
        assertEquals(270f, activity.findViewById(R.id.compassView).getRotation(), 0f);
        int before = ((RelativeLayout.LayoutParams) activity.findViewById(R.id.caishenImage).getLayoutParams()).leftMargin;

        // The list is measured and laid out by hand so its rows exist and the third row, the Joy
        // god, can be clicked.
        gods.measure(0, 0);
        gods.layout(0, 0, 1000, 200);
        gods.getChildAt(2).findViewById(R.id.rl_container).performClick();
        idle();
        assertEquals("Joy god is in the South", position.getText().toString());
        // Picking another god moves the god image, so its left margin must differ from the value
        // read before the click.
        int after = ((RelativeLayout.LayoutParams) activity.findViewById(R.id.caishenImage).getLayoutParams()).leftMargin;
        assertNotEquals(before, after);
        turn(185);                                         // the South god sits 5 degrees short of a full turn
        assertEquals(View.VISIBLE, activity.findViewById(R.id.alignedIndicator).getVisibility());

        // Destroying the activity must leave no sensor listener registered.
        controller.destroy();
        assertEquals(0, shadowOf(sensors).getListeners().size());
    }

    @Test
    public void withoutTheSensorTheSensorGuideShows() {
        // No orientation sensor is added here, so the latest dialog's message must be the
        // no-sensor guide text.
        GodCompassActivity activity = Robolectric.buildActivity(GodCompassActivity.class).setup().get();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.god_guide_no_sensor), message.getText().toString());
    }
}
