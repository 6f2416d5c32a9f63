/*
 * Builds a camera engine by configuring a constrained high-speed capture session over the given
 * surfaces. On failure it logs, notifies the options and returns the shared failure result.
 * Otherwise it returns a success result holding a surface map built from the same surfaces and the
 * stored settings.
 */
package unnamed;

import android.util.Log;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class HighSpeedSessionCreator implements EngineFactory {
    public final SessionSettings sessionConfig;

    public HighSpeedSessionCreator(SessionSettings config, CoroutineBridge coroutineBridge) {
        // Only forces a null check on the bridge; the bridge is not kept.
        coroutineBridge.getClass();
        sessionConfig = config;
    }


    @Override
    public Engine create(CacheKey2 captureSession, Map surfaces,
                         EngineOptions options) {
        // Surfaces are handed over in the map's value iteration order.
        List<Surface> surfaceList = new ArrayList<>(surfaces.size());

        for (Surface surface : (Iterable<Surface>) surfaces.values()) {
            surfaceList.add(surface);
        }

        if (!captureSession.configureHighSpeed(surfaceList, options)) {
            Log.w("CXCP", "Failed to create ConstrainedHighSpeedCaptureSession from " + captureSession +
                    " for " + options + "!");
            options.onFailed();

            return SessionFailure.INSTANCE;
        } else {
            ListBuffer builder = SurfaceMaps.create(surfaces, sessionConfig);
            return new SuccessResult2(oz5.d, builder);
        }
    }
}
