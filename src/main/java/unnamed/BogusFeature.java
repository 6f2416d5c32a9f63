/*
 * A one-constant feature flag that always reports disabled; its bit is 1 shifted left by its
 * ordinal, which is 1 for its only constant.
 */
package unnamed;

import unnamed.features.FeatureFlag;

public enum BogusFeature implements FeatureFlag {
    BOGUS_FEATURE;

    private final int bit = 1 << ordinal();

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final int getBit() {
        return bit;
    }
}
