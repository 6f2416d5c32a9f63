package unnamed;

import java.util.Collections;
import java.util.List;

public final class CameraFilter implements CameraListFilter {
    public final InternalCameraInfo target;

    public CameraFilter(InternalCameraInfo target0) {
        target = target0;
    }

    @Override
    public final List filter(List list) {
        String cameraId = target.getCameraId();
        for (CameraInfoBase cameraInfo : (List<CameraInfoBase>) list) {
            SolanaUtils.require(cameraInfo instanceof InternalCameraInfo);
            if (((InternalCameraInfo) cameraInfo).getCameraId().equals(cameraId)) {
                return Collections.singletonList(cameraInfo);
            }
        }
        Logger3.fail(StringFormat.concat("Unable to find camera with id ", cameraId, " from list of available cameras."));
        return null;
    }
}
