/*
 * Turns sensor readings into one of four rotations, 0, 90, 180 or 270, stored in the shared static
 * OrientationHolder state. Each event classifies its first two values by fixed thresholds. A
 * changed rotation is stored and reported to OrientationHolder.listener only if at least 800 ms
 * have passed since the last applied change.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public final class OrientationListener implements SensorEventListener {
    /**
     * Accuracy changes are ignored apart from the implicit null check on sensor.
     */
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        sensor.getClass();
    }

    public final void onSensorChanged(SensorEvent event) {
        event.getClass();
        float[] values = event.values;
        float x = values[0];
        float y = values[1];

        short oldRotation = OrientationHolder.rotation;
        short newRotation = oldRotation;

        // Pick the rotation from the direction of gravity; keep the old one when no axis clearly dominates.
        if (x < 5f && x > -5f && y > 5f) {
            newRotation = 0;
        } else if (x < -5f && y < 5f && y > -5f) {
            newRotation = 90;
        } else if (x < 5f && x > -5f && y < -5f) {
            newRotation = 180;
        } else if (x > 5f && y < 5f && y > -5f) {
            newRotation = 270;
        }

        if (oldRotation != newRotation) {
            long currentTime = System.currentTimeMillis();
            long elapsed = currentTime - OrientationHolder.lastUpdateTime;

            // A change arriving within 800 ms of the last one is dropped, not queued. A later
            // event that still reads the new rotation applies it.
            if (elapsed >= 800L) {
                OrientationHolder.rotation = newRotation;

                OrientationCallback listener;
                if ((listener = OrientationHolder.listener) != null) {
                    listener.onOrientationChanged(newRotation);
                }
                // The timestamp is taken after the callback returns, so time spent in the listener
                // counts toward the next 800 ms.
                OrientationHolder.lastUpdateTime = System.currentTimeMillis();
            }
        }
    }
}
