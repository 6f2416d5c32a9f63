/*
 * Holds suspended state for owner.loadPage. On resumption it stores the incoming result, sets the
 * top bit of label, and calls loadPage again with a null item and this object as the continuation.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class IterationContinuation extends ContextualContinuation {

  public final ConversationFragment2 owner;

  int label;

  public Object result;

  public ArrayList items;

  public SelectItem item;

  public Iterator iterator;

  public IterationContinuation(ConversationFragment2 owner, ContextualContinuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= 0x80000000;
    return this.owner.loadPage(((PagedItem) null), this);
  }
}
