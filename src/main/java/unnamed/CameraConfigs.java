/*
 * Static factories that hand their arguments unchanged to the constructors of the Android camera2
 * OutputConfiguration and SessionConfiguration classes and of the media metrics MediaItemInfo
 * builder, so callers build these platform objects in one place.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.media.metrics.MediaItemInfo;
import android.util.Size;

import java.util.List;

public abstract class CameraConfigs {

    public static OutputConfiguration createOutputConfiguration(int i, Size size) {
        return new OutputConfiguration(i, size);
    }

    public static SessionConfiguration createSessionConfiguration(int i, List list) {
        return new SessionConfiguration(i, list);
    }

    public static MediaItemInfo.Builder createMediaItemInfoBuilder() {
        return new MediaItemInfo.Builder();
    }
}
