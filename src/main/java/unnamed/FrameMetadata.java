/*
 * Wraps a camera2 capture result together with the id of the camera that produced it, giving
 * single metadata values by key and the whole result by requested class.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

public final class FrameMetadata implements MetadataProvider, Keyed {

    public final CaptureResult captureResult;
    public final String cameraId;

    public FrameMetadata(CaptureResult captureResult, String cameraId) {
        this.captureResult = captureResult;
        this.cameraId = cameraId;
    }

    public final Object getCaptureValue(CaptureResult.Key key) {
        return captureResult.get(key);
    }

    @Override
    public final Object getResult(Class klass) {
        // equals compares exact classes, so any class other than these two, including a supertype
        // or subclass, yields null.
        if (klass.equals(CaptureResult.class)) {
            return captureResult;
        }
        if (klass.equals(TotalCaptureResult.class) && captureResult != null) {
            return captureResult;
        }

        return null;
    }

    @Override
    public final String toString() {
        // Reads the frame number directly, so this expects a non-null captureResult; the camera id
        // is shown through CameraIdFormatter.
        return new StringBuilder("FrameMetadata(")
                .append("camera: ").append(CameraIdFormatter.format(cameraId)).append(", ")
                .append("frameNumber: ").append(captureResult.getFrameNumber())
                .append(")")
                .toString();
    }
}
