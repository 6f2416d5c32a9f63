package unnamed;

/** The value ContextSingleton holds; its users read no member of it. */
public final class ContextValue {
}
