package unnamed;

/** The shared fallback instance, the counterpart of {@link DefaultInstance} (ValueFactory2 kind 6). */
public final class FallbackInstance extends InstanceBase {
    public static final FallbackInstance INSTANCE = new FallbackInstance();
}
