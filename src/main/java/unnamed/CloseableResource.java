/*
 * Base for owned resources whose AutoCloseable close only calls releaseResources, which does
 * nothing unless a subclass overrides it.
 */
package unnamed;

public abstract class CloseableResource implements AutoCloseable {
    public final CommonHelper lock = new CommonHelper((byte) 25);

    public final ResourceOwner owner;
    public Object value;

    public CloseableResource(ResourceOwner owner, long currentTimeMs) {
        this.owner = owner;
    }

    @Override
    public final void close() {
        releaseResources();
    }

    public void releaseResources() {
    }
}
