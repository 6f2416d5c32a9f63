package unnamed;

/** A stateless shared default (ValueFactory2 kind 10): callers use only its one instance. */
public final class SharedDefault {
    public static final SharedDefault INSTANCE = new SharedDefault();

    private SharedDefault() {
    }
}
