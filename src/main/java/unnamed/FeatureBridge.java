/*
 * Marker interface that adds nothing to BaseFeature beyond a new type.
 */
package unnamed;

public interface FeatureBridge extends BaseFeature {}
