package unnamed;

/**
 * The scope a HandlerBinding is bound to; its users read no member of it.
 */
public interface ScopeHost {
}
