/*
 * Resume state for ItemLoader.load. invokeSuspend stores the value the suspension resumed with and
 * sets the top bit of label. It then calls load again with this object, which also holds load's
 * iterator, current item, list and key between suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Continuation state for the suspending {@link ItemLoader#load} call.
 */
public final class ContinuationState extends ContinuationBase {

     public Object result;

     public final ItemLoader owner;

    public ContinuationState( ItemLoader owner , ContinuationBase c) {
        super(c);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend( Object result) {this.result = result; label |= Integer.MIN_VALUE; return owner.load(null,this);}

     public Iterator iterator;

     public Object current;

     public ArrayList list;

     public String key;

    /**
     * invokeSuspend ORs in Integer.MIN_VALUE, which sets the sign bit and keeps the lower bits.
     */
    int label;
}
