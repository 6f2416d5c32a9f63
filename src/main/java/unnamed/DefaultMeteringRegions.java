/*
 * Provides one shared array holding a single MeteringRectangle whose position, size and metering
 * weight are all zero.
 */
package unnamed;

import android.hardware.camera2.params.MeteringRectangle;

public abstract class DefaultMeteringRegions {

    public static final MeteringRectangle[] DEFAULT_REGIONS = {
            new MeteringRectangle(0, 0, 0, 0, 0)
    };
}
