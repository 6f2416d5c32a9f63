/*
 * Makes a ResourceHandle's target usable in try-with-resources by casting it to ManagedResource
 * and closing that.
 */
package unnamed;

import java.io.IOException;

public final class ResourceCloser implements AutoCloseable {
    public final ResourceHandle resource;

    public ResourceCloser(final ResourceHandle resource) {
        this.resource = resource;
    }

    @Override
    public final void close() throws IOException {
        ((ManagedResource) this.resource.target).close();
    }
}
