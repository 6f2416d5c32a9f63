/*
 * Adapts SidecarFeatureMapper.toDisplayFeature to a Function1, casting each argument to
 * SidecarDisplayFeature first, so any other argument type throws ClassCastException.
 */
package unnamed;

import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.functions.Function1;

public final class DisplayFeatureMapper implements Function1 {
    @Override
    public final Object invoke(Object sidecarDisplayFeature) {
        return SidecarFeatureMapper.toDisplayFeature((SidecarDisplayFeature) sidecarDisplayFeature);
    }
}
