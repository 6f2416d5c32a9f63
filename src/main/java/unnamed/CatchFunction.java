/*
 * Recovers a failed future by passing the error to a Guava Function and completing with whatever
 * that function returns.
 */
package unnamed;

public final class CatchFunction extends AbstractTransform {
  public CatchFunction(ListenableFuture future, Class cls, Object inputFuture) {
    super(future, cls, inputFuture);
  }

  @Override
  public Object transformException(Object function, Throwable error) {
    // A function object of any other type fails here with ClassCastException.
    com.google.common.base.Function func = (com.google.common.base.Function) function;
    Object result = func.apply(error);
    return result;
  }

  @Override
  public void setResult(Object result) {
    set(result);
  }
}
