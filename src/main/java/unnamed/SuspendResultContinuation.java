/*
 * Resumes computeFloatSuspend: it stores the resumed value and calls the function again, passing
 * itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

// === Continuation for the suspending CryptoUtil.computeFloatSuspend call ===
public final class SuspendResultContinuation extends ContextualContinuation {
  public FloatHolder scope;
  public Object result;
  public int label;

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Setting the top bit tells computeFloatSuspend that this is a resumption, not a fresh call.
    this.label |= 0x80000000;
    return CryptoUtil.computeFloatSuspend(null, 0.0f, null, this);
  }

  public SuspendResultContinuation(Continuation continuation) {
    super(continuation);
  }
}
