package unnamed;

/**
 * Told the screen rotation in degrees (0, 90, 180 or 270) when the orientation sensor reports a new
 * one (OrientationListener); OrientationHolder keeps the current callback.
 */
public interface OrientationCallback {
    void onOrientationChanged(int rotation);
}
