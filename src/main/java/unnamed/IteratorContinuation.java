/*
 * Suspension frame for Channel2.processItems, with L$0 holding an iterator across suspensions.
 * invokeSuspend saves the result, sets the high bit of label and re-enters processItems with this
 * frame.
 */
package unnamed;

import unnamed.channels.Channel2;

import java.util.Iterator;

public final class IteratorContinuation extends ContextualContinuation {
    public Iterator L$0;
    public Object result;
    int label;
    public final Channel2 this$0;

    public IteratorContinuation(Channel2 channel, ContextualContinuation continuation) {
        super(continuation);
        this.this$0 = channel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.processItems(null, this);
    }
}
