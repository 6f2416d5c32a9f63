package unnamed;

import androidx.work.WorkRequest;
import androidx.work.impl.model.WorkSpec;
import java.util.Set;
import java.util.UUID;

public final class RemoteWorkerRequest extends WorkRequest {
    /**
     * Passes the id, work spec and tags unchanged to WorkRequest.
     */
    public RemoteWorkerRequest(UUID uuid, WorkSpec sourceElement, Set set) {
        super(uuid, sourceElement, set);
    }
}
