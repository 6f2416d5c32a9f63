/*
 * Coroutine continuation for DataStoreCore.loadData that keeps its locals between suspensions; on
 * resume it records the result, sets the top bit of suspendFlags and calls loadData again.
 */
package unnamed;

import unnamed.datastore.DataStoreCore;
import unnamed.ref.DragState;
import kotlin.coroutines.Continuation;

import java.io.Serializable;

public final class StateContinuation extends ContinuationBase {
  public DragState owner;
  public Object result;
  public int index;
  public int suspendFlags;
  public final DataStoreCore host;
  public boolean resumed;
  public Object right;
  public Serializable key;   public Object left;

  public StateContinuation(DataStoreCore machine, Continuation completion) {
    super(completion);
    this.host = machine;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.suspendFlags |= Integer.MIN_VALUE;
    // The resumed call always passes false as the first argument, whatever the first call used.
    return host.loadData(false, this);
  }
}
