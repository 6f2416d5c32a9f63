/*
 * Suspension state for a call to owner.load. invokeSuspend stores the resumed value and calls load
 * again with this same object, so load can continue from its saved label, key and context.
 */
package unnamed;

public final class SuspendContinuation24 extends ContextualContinuation {
  public java.lang.Object result;

  int label;

  public java.lang.String key;

  public ParcelPayload2 context;

  public final FragmentHost2 owner;

  public SuspendContinuation24(FragmentHost2 owner, ContextualContinuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the sign bit of label, which load can test to tell a resumption from a fresh call.
    this.label |= Integer.MIN_VALUE;
    return this.owner.load(null, this);
  }
}
