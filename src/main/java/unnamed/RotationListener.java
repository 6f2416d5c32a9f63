package unnamed;

/** Receives the device roll (radians) and the rotation matrix from DisplayRotationListener. */
public interface RotationListener {
    void onRotation(float roll, float[] rotationMatrix);
}
