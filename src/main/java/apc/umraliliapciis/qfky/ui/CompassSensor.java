/*
 * Reads the device orientation sensor and reports heading changes to a CompassListener. The
 * constructor registers a listener on the first orientation sensor at game rate and tells the
 * callback whether one was found. Each reading is then filtered and forwarded until onStop
 * unregisters it, which also runs on ON_DESTROY once this object observes a lifecycle.
 */
package apc.umraliliapciis.qfky.ui;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import shared.Stoppable;
import app.ui.CompassListener;

import java.util.List;

public class CompassSensor implements Stoppable, LifecycleObserver {

    private CompassListener callback;

    private SensorManager sensorManager;

    /**
     * Last heading forwarded, in whole degrees; it starts at 0 and changes only when a reading
     * moves more than 3 degrees away.
     */
    private int currentAngle;

    private final String logTag = this.getClass().getSimpleName();

    private final SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            final int degree = (int) event.values[0];
            // Readings within 3 degrees of the last value are dropped to damp jitter: with
            // currentAngle 100, readings 97 to 103 are ignored and 104 is forwarded. The int cast
            // truncates, so 45.9 counts as 45.
            if (degree >= currentAngle - 3 &&
                    degree <= currentAngle + 3) {
                return;
            }
            currentAngle = degree;
            Log.d(logTag, "定位角度是：" + currentAngle);
            if (callback != null) {
                // The callback receives 360 minus the heading, so 90 becomes 270 and 0 becomes
                // 360, never 0.
                callback.onAngleChanged(360 - currentAngle);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };


    public CompassSensor(Context context, CompassListener callback) {
        this.callback = callback;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        List<Sensor> orientationSensors = sensorManager.getSensorList(Sensor.TYPE_ORIENTATION);
        Sensor orientationSensor = null;
        if (orientationSensors != null && orientationSensors.size() > 0) {
            orientationSensor = orientationSensors.get(0);
            sensorManager.registerListener(sensorListener, orientationSensor, SensorManager.SENSOR_DELAY_GAME);
        }
        // Reports false when the device lists no orientation sensor, and no angle updates arrive
        // in that case; otherwise it reports true. Both reports are skipped when callback is null.
        if (orientationSensor == null) {
            if (this.callback != null) {
                this.callback.onCompassStatusChanged(false);
            }
        } else if (this.callback != null) {
            this.callback.onCompassStatusChanged(true);
        }
    }

/**
 * Calls tagFromClassNameN first, then returns the simple class name doubled: "CompassSensor" gives
 * "CompassSensorCompassSensor".
 */
public String tagFromClassNameL(){tagFromClassNameN();String tn=getClass().getSimpleName();if(tn.isEmpty()){return tn; }return tn+tn; }

public String tagFromClassNameM(){tagFromClassNameL();String tn=getClass().getSimpleName();if(tn.isEmpty()){return tn; }return tn+tn; }

public String tagFromClassNameN(){String tn=getClass().getSimpleName();if(tn.isEmpty()){return tn; }return tn+tn; }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void onStop() {
        // unregisterListener detaches sensorListener from every sensor it was registered for,
        // which ends angle callbacks.
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }


    public void pauseLongE(){for(int i=0;i<8;i++){}}

public void pauseLongF(){for(int i=0;i<6;i++){}}
}
