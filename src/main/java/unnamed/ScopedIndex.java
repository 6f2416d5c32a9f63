/*
 * Immutable owner, scope key and index triple; the constructor takes index before scope.
 */
package unnamed;

public final class ScopedIndex {
    public final ScopeOwner owner;
    public final ScopeKey scope;
    public final int index;

    public ScopedIndex(ScopeOwner owner, int index, ScopeKey scope) {
        this.owner = owner;
        this.index = index;
        this.scope = scope;
    }
}
