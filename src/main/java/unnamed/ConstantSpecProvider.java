package unnamed;

/**
 * Every index gets the same shared spring spec.
 */
public final class ConstantSpecProvider implements IndexedSpecs {
    public static final ConstantSpecProvider INSTANCE = new ConstantSpecProvider();
    public static final SpringAnimSpec defaultSpec = new SpringAnimSpec(1.0f, 1500.0f);

    @Override
    public final AnimSpec get(int i) {
        // The index is ignored, so every caller receives the same instance.
        return defaultSpec;
    }
}
