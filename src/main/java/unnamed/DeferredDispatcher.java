/*
 * Coroutine dispatcher that sends dispatch, yield, dispatch-needed checks and limited parallelism
 * to whichever dispatcher resolveDispatcher picks at the moment of each call. That is
 * Dispatchers.Unconfined while the state field e reads 1, and the wrapped delegate otherwise. The
 * constructor sets the state to 1. It is read with a volatile Unsafe load at the offset computed
 * once in the static initializer.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DeferredDispatcher extends CoroutineDispatcher {

  public final CoroutineDispatcher delegate;
  // Looked up by its name "e" for the offset below.
  public volatile int e;
  public static final long STATE_OFFSET;

  public DeferredDispatcher(CoroutineDispatcher coroutineDispatcher) {
    this.delegate = coroutineDispatcher;
    this.e = 1;
  }

  @Override // kotlinx.coroutines.CoroutineDispatcher
  public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
    resolveDispatcher().dispatch(coroutineContext, runnable);
  }

  @Override // kotlinx.coroutines.CoroutineDispatcher
  public final void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
    resolveDispatcher().dispatchYield(coroutineContext, runnable);
  }

  @Override // kotlinx.coroutines.CoroutineDispatcher
  public final boolean isDispatchNeeded(CoroutineContext coroutineContext) {
    return resolveDispatcher().isDispatchNeeded(coroutineContext);
  }

  @Override // kotlinx.coroutines.CoroutineDispatcher
  public final CoroutineDispatcher limitedParallelism(int i, String str) {
    return resolveDispatcher().limitedParallelism(i, str);
  }

  @Override
  public final String toString() {
    // Names only the delegate, not which dispatcher is currently chosen.
    return "DeferredDispatchCoroutineDispatcher(delegate=" + this.delegate + ")";
  }

  public final CoroutineDispatcher resolveDispatcher() {
    // While the state is 1, work runs unconfined instead of on the delegate.
    if (UnsafeAccess.UNSAFE.getIntVolatile(this, STATE_OFFSET) == 1) {
      return Dispatchers.getUnconfined();
    }
    return this.delegate;
  }

  static {
    try {
      // If the field lookup fails, sneakyThrow rethrows the original throwable unwrapped, checked
      // or not, without a throws clause.
      STATE_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(DeferredDispatcher.class.getDeclaredField("e"));
    } catch (Throwable th) {
      throw sneakyThrow(th);
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
