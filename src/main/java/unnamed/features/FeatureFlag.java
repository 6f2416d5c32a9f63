package unnamed.features;

/** Bit-flag feature that BogusFeature implements (elsewhere FeatureFlag names a boolean flag object built as new FeatureFlag(boolean)). */
public interface FeatureFlag {
    boolean isEnabled();

    int getBit();
}
