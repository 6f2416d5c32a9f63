package unnamed;

/**
 * Adds nothing of its own and passes builderConfig straight to GeneratedBuilder.
 */
public final class LifecycleAdapter extends GeneratedBuilder {
    public LifecycleAdapter(BuilderConfig builderConfig) {
        super(builderConfig);
    }
}
