package unnamed;

/**
 * Base of HandlerBinding; its users read no member of it.
 */
public abstract class ScopeBinding {
}
