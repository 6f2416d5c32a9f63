/*
 * Suspension state for owner.resume. On resumption it saves the result, sets the top bit of label,
 * and calls resume with two nulls and itself.
 */
package unnamed;

public final class OwnerContinuation4 extends ContextualContinuation
{
  public ServiceBinding state;
  public final AppDependencies owner;
  int label;
  public Object result;
  public String key;
  
  public OwnerContinuation4(AppDependencies owner, ContextualContinuation completion)
  {
    super(completion);
    this.owner = owner;
  }
  
  @Override
  public final Object invokeSuspend(Object result)
  {
    this.result = result;
    label |= 0x80000000;
    return owner.resume(null, null, this);
  }
}
