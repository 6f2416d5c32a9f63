package unnamed;

/**
 * Makes the FoldingFeatureState that splits at the given fraction, named "ratio:" and the
 * fraction.
 */
public final class FractionFactory {
    private FractionFactory() {
    }

    public static FoldingFeatureState of(float fraction) {
        return new FoldingFeatureState("ratio:" + fraction, fraction);
    }
}
