/*
 * Holds the suspended state of a call to AccountApi.execute: the caller's continuation, a resume
 * label, the last result and two saved locals; resuming stores the result, sets the label's sign
 * bit and re-enters execute with this object.
 */
package unnamed;

public final class AccountApiCallContinuation extends ContextualContinuation {
  public final AccountApi owner;
  int label;
  public Object result;

  public String key;
  public TokenEntity flow;

  public AccountApiCallContinuation(AccountApi owner, CoroutineCallback continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.owner.execute(null, this);
  }
}
