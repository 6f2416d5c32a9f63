/*
 * Subscribes downstream to the upstream through a BooleanValueSubscriber carrying a long flag,
 * which is 1 because the constructor always sets enabled.
 */
package unnamed;

public final class ConstantOperator extends DelegatingWrapper {
    public final boolean enabled;

    @Override
    public final void subscribeActual(DownstreamSubscriber subscriber) {
        this.upstream.subscribe(new BooleanValueSubscriber(subscriber, (long) (this.enabled ? 1 : 0)));
    }

    public ConstantOperator(PermissionRequest3 upstream) {
        super(upstream);
        this.enabled = true;
    }
}
