/*
 * A BooleanState with a no-op change hook; it starts true unless a value is given.
 */
package unnamed;

public final class PersistentState extends BooleanState {
    @Override
    public final void onChanged() {
    }

    public PersistentState() {
        super(true);
    }

    public PersistentState(boolean value) {
        super(value);
    }
}
