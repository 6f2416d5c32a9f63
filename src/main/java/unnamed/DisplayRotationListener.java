/*
 * Turns rotation-vector sensor events into a roll angle and a rotation matrix measured from the
 * first event, and hands both to listeners. Each event is made into a 4×4 rotation matrix and
 * remapped for the current display rotation. A further remap feeds getOrientation to get roll, and
 * then a 90° turn about x is applied. The first event's matrix is inverted and kept, so every
 * later matrix is expressed from that starting pose. The four float arrays are scratch buffers
 * reused on every event, so no allocation happens per event.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.view.Display;
import android.view.Surface;

public final class DisplayRotationListener implements SensorEventListener {

    public final Display display;
    public final RotationListener[] listeners;

    /**
     * Holds the working result; after onSensorChanged it contains the matrix passed to listeners.
     */
    public final float[] rotationMatrix = new float[16];
    /**
     * Scratch copy used as the source for remaps and the multiply, which need separate input and
     * output arrays.
     */
    public final float[] remappedMatrix = new float[16];
    /**
     * Inverse of the first processed matrix; written once, when hasInitialized flips to true.
     */
    public final float[] initialMatrix = new float[16];
    public final float[] orientation = new float[3];

    public boolean hasInitialized;

    public DisplayRotationListener(Display display, RotationListener... listeners) {
        this.display = display;
        this.listeners = listeners;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);

        // For 90, 180 and 270 the matrix is copied first, because remapCoordinateSystem needs an
        // input array distinct from its output.
        switch (display.getRotation()) {
            case Surface.ROTATION_0:
                // Do nothing. The rotation matrix is already in the correct coordinate system.
                break;
            case Surface.ROTATION_90:
                System.arraycopy(rotationMatrix, /* srcPos= */ 0, remappedMatrix, /* destPos= */0, remappedMatrix.length);
                SensorManager.remapCoordinateSystem(remappedMatrix, SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X, rotationMatrix);
                break;
            case Surface.ROTATION_180:
                System.arraycopy(rotationMatrix, /* srcPos= */0, remappedMatrix, /* destPos= */ 0, remappedMatrix.length);
                SensorManager.remapCoordinateSystem(remappedMatrix, SensorManager.AXIS_MINUS_X, SensorManager.AXIS_MINUS_Y, rotationMatrix);
                break;
            case Surface.ROTATION_270:
                System.arraycopy(rotationMatrix, /* srcPos= */ 0, remappedMatrix, /* destPos= */ 0, remappedMatrix.length);
                SensorManager.remapCoordinateSystem(remappedMatrix, SensorManager.AXIS_MINUS_Y, SensorManager.AXIS_X, rotationMatrix);
                break;
            default:
                // Any other rotation value calls Allocator.fail and returns without notifying the
                // listeners.
                Allocator.fail();
                return;
        }

        // Remapping X and −Z puts the matrix into the frame where getOrientation's third element,
        // read below in radians, is the roll used by the listeners.
        SensorManager.remapCoordinateSystem(rotationMatrix, SensorManager.AXIS_X, SensorManager.AXIS_MINUS_Z, remappedMatrix);
        SensorManager.getOrientation(remappedMatrix, orientation);
        float rollRadians = orientation[2];

        // Turns the matrix 90 degrees about the x axis before the baseline is taken or applied.
        Matrix.rotateM(rotationMatrix, 0, 90, 1, 0, 0);

        if (!hasInitialized) {
            // On the first event the result is current × inverse(current), the identity, so
            // listeners start from no rotation.
            MatrixHelper.invert(initialMatrix, rotationMatrix);
            hasInitialized = true;
        }

        System.arraycopy(rotationMatrix, 0, remappedMatrix, 0, remappedMatrix.length);
        // multiplyMM must not write into an array it reads from, which is why the matrix is copied
        // into remappedMatrix first.
        Matrix.multiplyMM(rotationMatrix, 0, remappedMatrix, 0, initialMatrix, 0);

        // The loop reads exactly the first two entries, so at least two listeners must be passed
        // to the constructor.
        for (int i = 0; i < 2; i++) {
            listeners[i].onRotation(rollRadians, rotationMatrix);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Do nothing.
    }
}
