/*
 * Turns edits to a slot table into ops pushed on the OpWriter's stack, batching them until a
 * flush. Removals collect into one range (pendingStart, pendingLength), or into a move that uses
 * removeStart and removeCount, and flushRemovals turns that into a single RemoveOp or MoveOp. Pops
 * and buffered items are emitted by flushPending, which flushRemovals calls first so they come
 * before the remove or move. seek emits an AdvanceOp covering the forward distance from
 * currentPosition.
 */
package unnamed;

import java.util.ArrayList;

public final class GroupWriter
{
    public boolean groupStarted;
    /**
     * The reader position the writer has already advanced to, so seek emits only the difference.
     */
    public int currentPosition;
    public boolean enabled;
    public final IndexStack scratch;
    
    public OpWriter writer;
    
    public final SlotComposer table;
    
    public final ArrayList items;
    
    /**
     * Counts removeLast calls made while items was empty; they are emitted as one PopRepeat op.
     */
    public int pendingCount;
    public int pendingLength;
    
    /**
     * -1 means no remove range. With pendingLength above 0 and this at -1, flushRemovals emits a
     * move instead.
     */
    public int pendingStart;
    public int removeStart;
    public int removeCount;
    
    public GroupWriter(SlotComposer table , OpWriter writer)
    {
        this.table = table;
        this.writer = writer;
        scratch = new IndexStack();
        enabled = true;
        items = new ArrayList();
        pendingStart = -1;
        removeStart = -1;
        removeCount = -1;
    }
    
    /**
     * Emits pending removals first. After that it drops the newest buffered item without emitting
     * anything, or counts a pop if none is buffered. For example, with two items buffered, three
     * calls drop both items and set pendingCount to 1.
     */
    public final void removeLast()
    {
        flushRemovals();
        ArrayList items = this.items;
        if (!items.isEmpty())
        {
            items.remove(items.size() - 1);
        } else {
            this.pendingCount++;
        }
    }
    
    public final void flushPending()
    {
        int pending = this.pendingCount;
        if (pending > 0)
        {
            OpStack opStack = this.writer.stack;
            opStack.push(PopRepeat.INSTANCE);
            // The push reserves the op's int arguments; intSize minus intArgCount addresses the
            // first one, which receives the pop count.
            opStack.ints[opStack.intSize - opStack.ops[opStack.count - 1].intArgCount] = pending;
            this.pendingCount = 0;
        }
        
        ArrayList items = this.items;
        if (!items.isEmpty())
        {
            OpWriter writerVar = this.writer;
            int size = items.size();
            // The items are copied out because the list is cleared below, and the op must keep its
            // values.
            Object[] values = new Object[size];
            for (int a = 0 ; a < size ; ++a)
            {
                values[a] = items.get( a );
            }
            if (size != 0)
            {
                OpStack opStack = writerVar.stack;
                opStack.push(ItemsOp.INSTANCE);
                OpArgs.setObjects(opStack, 0, values);
            }
            
            items.clear();
        }
    }
    
    /**
     * Does nothing while pendingLength is 0, and resets it to 0 after emitting.
     */
    public final void flushRemovals()
    {
        int pendingLength = this.pendingLength;
        if (pendingLength > 0)
        {
            int start = this.pendingStart;
            if (start >= 0) {
                flushPending();
                OpStack opStack = writer.stack;
                opStack.push(RemoveOp.INSTANCE);
                int b = opStack.intSize - opStack.ops[opStack.count - 1].intArgCount;
                int[] intsVar = opStack.ints;
                // RemoveOp arguments are start then length; removeRange(3,2) followed by
                // removeRange(3,4) emits RemoveOp(3,6).
                intsVar[b] = start;
                intsVar[b + 1] = pendingLength;
                this.pendingStart = -1;
            } else {
                int countNew = this.removeCount;
                int valueNew = this.removeStart;
                flushPending();
                OpStack opStack = writer.stack;
                opStack.push(MoveOp.INSTANCE);
                int b = opStack.intSize - opStack.ops[opStack.count - 1].intArgCount;
                int[] intsVar = opStack.ints;
                // MoveOp arguments are removeStart, removeCount, then the pending length.
                intsVar[b + 1] = countNew;
                intsVar[b] = valueNew;
                intsVar[b + 2] = pendingLength;
                this.removeStart = -1;
                this.removeCount = -1;
            }
            this.pendingLength = 0;
        }
    }
    
    /**
     * The target is the reader's parent when start is true, otherwise its current group. A
     * backward target is reported and emits nothing. For example, with currentPosition 5 and
     * target 9, it emits AdvanceOp(4) and sets the position to 9.
     */
    public final void seek(boolean start)
    {
        int v2;
        SlotCursor stateHolder = table.reader;
        if (start) {
            v2 = stateHolder.parent;
        } else {
            v2 = stateHolder.currentGroup;
        }
        int v0 = v2 - currentPosition;
        if (v0 < 0) {
            CompositionLogger.reportError("Tried to seek backward");
        }
        if (v0 > 0) {
            OpStack v6 = writer.stack;
            v6.push(AdvanceOp.INSTANCE);
            v6.ints[v6.intSize - v6.ops[v6.count - 1].intArgCount] = v0;
            this.currentPosition = v2;
        }
    }
    
    /**
     * A size of 0 or less is ignored. Only a call with the same start index extends the pending
     * range; any other index flushes the old range and starts a new one.
     */
    public final void removeRange(int index, int size)
    {
        if (size > 0)
        {
            boolean statusCode;
            if (index >= 0) {
                statusCode = true;
            } else {
                statusCode = false;
            }
            if (!statusCode) {
                CompositionLogger.reportError("Invalid remove index " + index);
            }
            if (pendingStart == index) {
                pendingLength += size;
            } else {
                flushRemovals();
                pendingStart = index;
                pendingLength = size;
            }
        }
    }
}
