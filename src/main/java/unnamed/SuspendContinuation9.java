/*
 * Keeps the state of a suspended call to WalletClientFactory.backfillLitecoinAddress: its fields
 * keep locals across suspension points, and label holds the resume point.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation9 extends ContextualContinuation {
  public ImportCallbacks owner;
  public String key;
  public SuspendLambdaBase source;
  public AddressEntry state;
  public int index;
  public Object result;
  int label;

  public SuspendContinuation9(Continuation<? super SuspendContinuation9> completion) {
    super(completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Setting the sign bit of label marks this call as a resume, and the function then reads its
    // state from this continuation instead of from the null arguments.
    this.label |= Integer.MIN_VALUE;
    return WalletClientFactory.backfillLitecoinAddress(null, null, null, this);
  }

  public SuspendContinuation9(Continuation completion, int marker) {
    super(completion);
  }
}
