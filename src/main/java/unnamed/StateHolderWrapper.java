/*
 * Takes the host from a HostProvider once, at construction, and returns that same object from
 * getVersion.
 */
package unnamed;

public final class StateHolderWrapper extends VersionConstraint {

    public final NavigatorHost provider;

    public StateHolderWrapper(HostProvider hostProvider) {
        super();
        hostProvider.getClass();
        this.provider = hostProvider.getHost();
    }

    @Override
    public final TypeBase getVersion() {
        return this.provider;
    }
}
