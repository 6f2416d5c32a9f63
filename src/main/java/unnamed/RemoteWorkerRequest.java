package unnamed;

import java.util.Set;
import java.util.UUID;

public final class RemoteWorkerRequest extends WorkerRequestBase {
    /**
     * Passes the id, source element and set unchanged to WorkerRequestBase.
     */
    public RemoteWorkerRequest(UUID uuid, SourceElement sourceElement, Set set) {
        super(uuid, sourceElement, set);
    }
}
