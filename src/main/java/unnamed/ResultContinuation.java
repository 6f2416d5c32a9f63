/*
 * Continuation state for the owner's suspending query call. On resume it stores the result, flags
 * the label and calls query again with itself as the continuation. The many fields hold the locals
 * that the query keeps between suspensions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ResultContinuation extends ContextualContinuation {
    public TokenEntity flowCollector;
    public ArrayList pendingA;
    public ArrayList pendingB;
    public boolean started;
    public Object result;
    public String key;
    public Object value;
    public List entries;
    int label;
    public ArrayList items;
    public Object current;
    public ArrayList queue;
    public Iterator iterator;
    public ArrayList buffer;
    public final UserRequestApi owner;

    public ResultContinuation(UserRequestApi accountApi, ContextualContinuation continuation) {
        super(continuation);
        owner = accountApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this object as a continuation being resumed.
        label |= Integer.MIN_VALUE;
        return owner.query(null, null, false, this);
    }
}
