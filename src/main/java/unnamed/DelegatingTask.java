/*
 * A CancellableRequest whose refresh runs the onClick callback of the ClickHolder it was built
 * with.
 */
package unnamed;

public final class DelegatingTask extends CancellableRequest
{
    public final ClickHolder holder;

    public DelegatingTask(final ClickHolder holder, final RequestScope scope) {
        super(scope, false, 0);
        this.holder = holder;
    }

    @Override
    public final void refresh() {
        this.holder.onClick.invoke();
    }
}
