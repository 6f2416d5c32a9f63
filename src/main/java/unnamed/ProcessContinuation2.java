/*
 * Suspended frame for processor.process, keeping the result and the two lists across suspension;
 * invokeSuspend stores the resumed value and re-enters process.
 */
package unnamed;

import java.util.ArrayList;

public final class ProcessContinuation2 extends ContextualContinuation {
    public final FlowProcessor processor;
    public Object result;
    public ArrayList results;
    public int label;
    public ArrayList pending;

    public ProcessContinuation2(FlowProcessor processor, ContextualContinuation continuation) {
        super(continuation);
        this.processor = processor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label marks the re-entry as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.processor.process(this);
    }
}
