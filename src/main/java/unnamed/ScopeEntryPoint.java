package unnamed;

/**
 * The entry point NoOpScopeJob resolves from its host's component; its users call no member of it.
 */
public interface ScopeEntryPoint {
}
