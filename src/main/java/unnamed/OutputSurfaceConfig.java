package unnamed;

import android.hardware.camera2.params.OutputConfiguration;

/** A camera output configuration as built for a capture session. */
public final class OutputSurfaceConfig {
    public final OutputConfiguration configuration;

    public OutputSurfaceConfig(OutputConfiguration configuration) {
        this.configuration = configuration;
    }
}
