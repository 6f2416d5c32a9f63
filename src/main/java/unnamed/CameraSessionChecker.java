/*
 * Asks a camera device's setup object whether a session configuration is supported and wraps the
 * answer in a LogTags2 code. The setup is fetched once, in the constructor, for the given camera
 * id. Camera access errors from either step are rethrown unchecked.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.SessionConfiguration;

public final class CameraSessionChecker implements SessionSupportChecker {
    public final CameraDevice.CameraDeviceSetup setup;

    public CameraSessionChecker(CameraManager cameraManager, String str) {
        try {
            this.setup = cameraManager.getCameraDeviceSetup(str);
        } catch (CameraAccessException e) {
            // The CameraAccessException leaves the constructor unchanged, so callers do not have
            // to declare it.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final LogTags2 checkSupport(SessionConfiguration sessionConfiguration) {
        boolean isSessionConfigurationSupported;
        try {
            isSessionConfigurationSupported = this.setup.isSessionConfigurationSupported(sessionConfiguration);
        } catch (CameraAccessException e) {
            throw sneakyThrow(e);
        }
        // The property is read and parsed, but the result code depends only on
        // isSessionConfigurationSupported.
        String property = System.getProperty("ro.build.date.utc");
        int i = 1;
        if (property != null) {
            try {
                Long.parseLong(property);
            } catch (NumberFormatException unused) {
            }
        }
        // The code is 1 when the configuration is supported and 2 when it is not.
        if (!isSessionConfigurationSupported) {
            i = 2;
        }
        return new LogTags2(i);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as it is. The
        // declared RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
