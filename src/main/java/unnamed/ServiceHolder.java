/*
 * Holds a service whose payload submits mapped requests on the given executor. The int constructor
 * leaves service null.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ServiceHolder {
    public Object service;

    public ServiceHolder() {
        service = new TypedDelegate((byte) 22);
    }

    public final TaskFuture fetchAsync(ServiceRequest req, Executor executor) {
        return ((AsyncService) ((TypedDelegate) service).payload).submit(RequestMapper.map(req), executor);
    }

    public ServiceHolder(int i) {}
}
