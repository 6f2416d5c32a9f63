/*
 * CameraX filter that narrows a list of cameras to the one whose id matches the target camera.
 */
package unnamed;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.core.util.Preconditions;
import java.util.Collections;
import java.util.List;

public final class CameraFilter implements androidx.camera.core.CameraFilter {
    public final CameraInfoInternal target;

    public CameraFilter(CameraInfoInternal target0) {
        target = target0;
    }

    /**
     * Returns a one-element list holding the first camera whose id equals the target's. Every
     * entry checked must be a CameraInfoInternal or Preconditions throws. With no match,
     * Logger3.fail reports the id and null is returned.
     */
    @Override
    public final List filter(List list) {
        String cameraId = target.getCameraId();
        for (CameraInfo cameraInfo : (List<CameraInfo>) list) {
            Preconditions.checkArgument(cameraInfo instanceof CameraInfoInternal);
            if (((CameraInfoInternal) cameraInfo).getCameraId().equals(cameraId)) {
                return Collections.singletonList(cameraInfo);
            }
        }
        Logger3.fail(StringFormat.concat("Unable to find camera with id ", cameraId, " from list of available cameras."));
        return null;
    }
}
