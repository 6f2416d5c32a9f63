/*
 * Wraps a ListenableFuture and passes every Future and listener call straight through to it. wrap
 * avoids stacking wrappers by returning an existing ForwardingFuture unchanged. The no-argument
 * form builds its own delegate through ViewUtilsImpl.createFuture. In doing so it gives a handler
 * a reference to this wrapper while the wrapper is still being constructed.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Future that forwards every call to a delegate future, which is either given at construction or
 * created by the no-argument constructor.
 */
public class ForwardingFuture implements ListenableFuture {
  /**
   * Set once in a constructor, and never null when the listenable-future constructor is used,
   * since that constructor rejects null.
   */
  public final ListenableFuture delegate;

  public FutureCompleter cancelCallback;

  public ForwardingFuture() {
    // delegate is assigned only after createFuture returns, so the handler must not read it during
    // that call.
    this.delegate = ViewUtilsImpl.createFuture(new MultiTypeHandler((byte)5, this));
  }

  /**
   * Returns the same instance when the argument is already wrapped, so wrap(wrap(f)) yields a
   * single layer.
   */
  public static ForwardingFuture wrap(ListenableFuture listenableFuture) {
    if (listenableFuture instanceof ForwardingFuture) {
      return (ForwardingFuture)listenableFuture;
    }
    return new ForwardingFuture(listenableFuture);
  }

  @Override
  public final void addListener(Runnable runnable, Executor executor) {
    this.delegate.addListener(runnable, executor);
  }

  /**
   * Cancellation is handled entirely by the delegate, which also notifies the listeners added
   * through addListener.
   */
  @Override
  public boolean cancel(boolean z) {
    return this.delegate.cancel(z);
  }

  @Override
  public Object get() throws InterruptedException, ExecutionException {
    return this.delegate.get();
  }

  @Override
  public final boolean isCancelled() {
    return this.delegate.isCancelled();
  }

  @Override
  public final boolean isDone() {
    return this.delegate.isDone();
  }

  @Override
  public Object get(long l, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
    return this.delegate.get(l, timeUnit);
  }

  public ForwardingFuture(ListenableFuture listenableFuture) {
    // Null is rejected with NullPointerException before assignment.
    Objects.requireNonNull(listenableFuture);
    this.delegate = listenableFuture;
  }
}
