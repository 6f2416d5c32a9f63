/*
 * Supplies one SharedState, created along with the holder and kept in a ValueHolder. get returns
 * that holder's current value as SharedState.
 */
package unnamed;

public final class SharedStateHolder implements StateProvider {
	public static final SharedStateHolder INSTANCE = new SharedStateHolder();

	public final ValueHolder provider;

	public SharedStateHolder() {
		SharedState state = new SharedState();
		this.provider = new ValueHolder(state);
	}

	@Override
	public final Object get() {
		return (SharedState) this.provider.value;
	}
}
