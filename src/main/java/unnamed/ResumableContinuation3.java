/*
 * Continuation for a suspending process call on ImportCallbacks; its fields keep that call's
 * lists, iterator and key across suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Iterator;

public final class ResumableContinuation3 extends ContinuationBase {
    int label;
    public ArrayList results;
    public ArrayList items;
    public Iterator iterator;
    public String key;
    public final ImportCallbacks owner;
    public Object result;
    
    public ResumableContinuation3(final ImportCallbacks owner, final Continuation completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit is set on label before re-entering process with this continuation, and the
        // stored result is read back from this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
