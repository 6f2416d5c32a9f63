/*
 * A continuation for Channel2.x that stores each resumed result and calls x again, passing itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation28 extends ContinuationBase {
  public Object result;

  public int index;

  public lx0 handler;

  public gk2 owner;

  public String name;

  public long offset;

  /**
   * invokeSuspend sets its sign bit on every resume.
   */
  public int stateFlags;

  public final Channel2 callee;

  public SuspendContinuation28(Channel2 callee, Continuation completion) {
    super(completion);
    this.callee = callee;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Mark the continuation as resumed before re-entering the suspending call
    stateFlags |= Integer.MIN_VALUE;
    return callee.x(null, 0, 0L, null, null, this);
  }
}
