/*
 * When the scope in context slot 0 is registered, pops the last pending item into the current slot
 * and unregisters the scope. INSTANCE is a shared instance built with flags 0, priority 1 and
 * batch size 1.
 */
package unnamed;

import java.util.ArrayList;

public final class StackPopOperation extends BaseStackOperation {
    public static final StackPopOperation INSTANCE = new StackPopOperation(0, 1, 1);

    @Override
    public final void process(
            OperationContext context,
            Flusher flusher,
            OperationResult result,
            Buffering buffering,
            OperationCallback callback) {
        snf scope = (snf) context.get(0);
        OperationRegistry operationRegistry = (OperationRegistry) buffering.registry;
        // A missing registry or an unregistered scope makes the whole operation a no-op.
        if (operationRegistry == null
                || operationRegistry.get(scope) == null) {
            return;
        }

        ArrayList<OperationItem> operations = (ArrayList) buffering.pendingItems;
        if (operations != null) {
            OperationItem removedItem = (OperationItem) operations.remove(operations.size() - 1);
            // A null popped item leaves currentItem unchanged.
            if (removedItem != null) {
                buffering.currentItem = removedItem;
            }
        }

        operationRegistry.remove(scope);
    }

    public StackPopOperation(int flags, int priority, int batchSize) {
        super(flags, priority, batchSize);
    }
}
