/*
 * Keeps process-wide orientation state in static fields. The SensorManager and sensor listener are
 * created once at class initialization; the latest callback and rotation are set through
 * setOrientation.
 */
package unnamed;

import android.content.Context;
import android.hardware.SensorManager;

public abstract class OrientationHolder {
    public static OrientationCallback listener;
    public static final SensorManager sensorManager;
    public static final OrientationListener sensorListener;
    public static long lastUpdateTime;
    public static short rotation;

    static {
        Context context = AppContext.current;
        sensorManager = AppContextProvider.appContext().getSystemService(SensorManager.class);
        sensorListener = new OrientationListener();
    }

    /**
     * Replaces the stored callback and maps orientation to degrees: 0 gives 270, 8 gives 90, 9
     * gives 180, and any other value gives 0.
     */
    public static void setOrientation(OrientationCallback listener2, int orientation) {
        listener = listener2;
        short value = 0;
        if (orientation != 0) {
            if (orientation == 8) {
                value = 90;
            } else {
                value = orientation == 9 ? 180 : value;
            }
        } else {
            value = 270;
        }
        rotation = value;
    }
}
