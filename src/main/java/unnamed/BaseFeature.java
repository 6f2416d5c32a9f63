package unnamed;

/** A feature; FeatureBridge narrows it. */
public interface BaseFeature {
}
