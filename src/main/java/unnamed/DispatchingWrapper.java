/*
 * Forwards every dispatch call unchanged to the delegate inherited from DelegateFactoryBase.
 */
package unnamed;

public abstract class DispatchingWrapper extends DelegateFactoryBase {
    @Override
    public final void dispatch(ByteWriter sourceModel, RenderState renderState, boolean z) {
        delegate.dispatch(sourceModel, renderState, z);
    }
}
