/*
 * A BaseNavigator that carries a TypeKeyedMap and returns it as its metadata. createWrapper makes
 * a navigator for another host that shares the same map instance.
 */
package unnamed;

public final class StatefulNavigator extends BaseNavigator {
    public final TypeKeyedMap state;

    public StatefulNavigator(final NavigatorHost host, final TypeKeyedMap state) {
        super(host);
        // A null map throws NullPointerException.
        state.getClass();
        this.state = state;
    }

    @Override
    public final TypeKeyedMap getMetadata() {
        return state;
    }

    @Override
    public final ForwardingWrapper2 createWrapper(final NavigatorHost host) {
        // The new navigator gets the same map reference, not a copy.
        return new StatefulNavigator(host, state);
    }
}
