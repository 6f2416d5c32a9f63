/*
 * Exception recording which batch operation failed, holding the operation list, the content
 * values, the failed operation and its index, with the underlying exception as cause; getMessage
 * turns these into a readable report.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BatchExecutionException extends RuntimeException {
    public final ElementList operations;
    public final OperationType failedOp;
    public final int opIndex;
    public final ElementList contentValues;

    public BatchExecutionException(ElementList operations, ElementList contentValues, OperationType failedOp, int opIndex, Exception cause) {
        super(cause);
        this.operations = operations;
        this.contentValues = contentValues;
        this.failedOp = failedOp;
        this.opIndex = opIndex;
    }

    @Override
    public final String getMessage() {
        // Drains the iterator from FlowBuilder.fromFunction into a list: no items gives the shared
        // empty list, one item a single-element list, and more a new ArrayList.
        FlowIterator ops = FlowBuilder.fromFunction(new ErrorFlow(BatchExecutionException.this, null));
        List opList;
        if (!ops.hasNext()) {
            opList = EmptyListHolder.INSTANCE;
        } else {
            Object firstOp = ops.next();
            if (!ops.hasNext()) {
                opList = CollectionsKt.listOf(firstOp);
            } else {
                ArrayList list = new ArrayList();
                list.add(firstOp);
                while (ops.hasNext()) {
                    list.add(ops.next());
                }
                opList = list;
            }
        }
        // Only the first 50 items are joined, one per line; trimMargin strips everything up to
        // each '|' and drops the blank first and last lines, so opIndex 3 yields 'Failed to
        // execute op number 3:' followed by the operations.
        String message = "\n            |Failed to execute op number " + opIndex + ":\n            |" + CollectionsKt.joinToString(CollectionsKt.take(opList, 50), "\n", "", "", -1, "...", null) + "\n            ";
        return kotlin.text.StringsKt.trimMargin(message, "|");
    }
}
