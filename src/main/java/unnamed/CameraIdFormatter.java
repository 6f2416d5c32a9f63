/*
 * Returns the camera id exactly as given, so null comes back as null.
 */
package unnamed;

public final class CameraIdFormatter {
    public static String format(String cameraId) {
        return cameraId;
    }
}
