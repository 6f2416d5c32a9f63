/*
 * Modifier node that exposes a presenter field and always returns the shared NodeKey singleton as
 * its key.
 */
package unnamed;

public final class SettingsFragment extends ModifierNode implements KeyedNode {
    public DispatchingFunction1 presenter;

    @Override
    public final Object key() {
        return NodeKey.INSTANCE;
    }
}
