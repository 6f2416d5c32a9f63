/*
 * Passes every query to the object from getDelegate, and answers both transform calls with a new
 * wrapper around that delegate; the InstanceHolder argument is not used.
 */
package unnamed;

import java.util.List;

public abstract class ForwardingWrapper2 extends NavigatorHost {
    @Override
    public final List getItems() {
        return getDelegate().getItems();
    }

    @Override
    public TypeKeyedMap getMetadata() {
        return getDelegate().getMetadata();
    }

    @Override
    public TypeBase transform(InstanceHolder instanceHolder) {
        return wrapDelegate(instanceHolder);
    }

    @Override
    public ClassDescriptorRef transformAsync(InstanceHolder instanceHolder) {
        return wrapDelegate(instanceHolder);
    }

    public NavigatorHost wrapDelegate(InstanceHolder instanceHolder) {
        NavigatorHost delegate = getDelegate();

        NavigatorHost wrapper = createWrapper(delegate);
        return wrapper;

    }

    /**
     * Subclasses can override this to choose the wrapper type that transform and transformAsync
     * return.
     */
    public ForwardingWrapper2 createWrapper(NavigatorHost navigatorHost) {
        return new DelegateForwardingWrapper(navigatorHost);
    }

    @Override
    public final ClassDescriptor getSession() {
        return getDelegate().getSession();
    }

    @Override
    public final MemberScope getOptions() {
        return getDelegate().getOptions();
    }

    /**
     * Supplies the target for all forwarded calls; it is read again on each call, not cached.
     */
    public abstract NavigatorHost getDelegate();

    @Override
    public boolean isReady() {
        return getDelegate().isReady();
    }
}
