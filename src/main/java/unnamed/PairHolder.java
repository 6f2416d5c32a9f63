/*
 * A mutable holder for two CameraX use case configs.
 */
package unnamed;

public final class PairHolder {
    public androidx.camera.core.impl.UseCaseConfig first;
    public androidx.camera.core.impl.UseCaseConfig second;
}
