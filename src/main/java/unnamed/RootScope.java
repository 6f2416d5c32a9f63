/*
 * Defines ROOT, a frozen ScopeBase with no parent, created during class initialization.
 */
package unnamed;

public final class RootScope extends ScopeBase {
    public static final ScopeBase ROOT = new RootScope(null, new MenuItemCache(0)).freeze();

    static {
        final ScopeBase scope = new RootScope(ROOT, new MenuItemCache(0));
        // Both checks must pass before KEY is set, and the scope is frozen right after.
        Checks.checkState("Can't mutate after handing to trace", !scope.frozen);
        Checks.checkState("Key already present", !scope.hasKey());
        scope.values.put(ScopeBase.KEY, Boolean.TRUE);
        scope.freeze();
    }

    public RootScope(ScopeBase base, MenuItemCache cache) {
        super(base, cache);
    }
}
