/*
 * Continuation for AccountApi.sync that holds the iterator, list and result sync works with across
 * suspensions. Resuming stores the result and re-enters sync with this same object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import java.util.Iterator;
import java.util.List;

public final class ListContinuation extends ContinuationBase
{
    public Iterator iterator;
    public List items;
    public Object result;
    int label;
    public final AccountApi owner;

    public ListContinuation(final AccountApi owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only the top bit of label and keeps its lower bits
        // unchanged before sync is called.
        this.label |= Integer.MIN_VALUE;
        return this.owner.sync(this);
    }
}
