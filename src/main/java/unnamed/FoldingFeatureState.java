/*
 * Small value type that pairs a name with a float fraction and provides three shared constants.
 * Equality and hashing use both fields, and toString gives the name alone.
 */
package unnamed;

public final class FoldingFeatureState {
    public static final FoldingFeatureState expandContainers = new FoldingFeatureState("expandContainers", 0.0f);
    public static final FoldingFeatureState halfOpened = FractionFactory.of(0.5f);
    public static final FoldingFeatureState hinge = new FoldingFeatureState("hinge", -1.0f);
    public final String name;
    public final float fraction;

    public FoldingFeatureState(String name, float fraction) {
        this.name = name;
        this.fraction = fraction;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof FoldingFeatureState) {
                FoldingFeatureState other = (FoldingFeatureState) obj;
                float fraction = other.fraction;
                // Fractions are compared with == and names with equals, so two separate instances
                // with the same name and fraction are equal.
                if (this.fraction == fraction && this.name.equals(other.name)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int nameHash = this.name.hashCode();
        // The hash is 31 times the fraction's hash plus the name's hash.
        return Float.hashCode(this.fraction) * 31 + nameHash;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
