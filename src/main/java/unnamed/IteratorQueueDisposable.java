/*
 * Synchronous queue view of an iterator for a fused RxJava observer. requestFusion always grants
 * mode 1, and poll pulls iterator elements until the iterator runs out. clear, dispose and the
 * other overrides only set or read flags.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorQueueDisposable extends NonOfferingChannel {

  public final io.reactivex.Observer source;

  public final Iterator iterator;

  public volatile boolean disposed;

  public boolean fusionRequested;

  public boolean empty;

  public boolean started;

  public IteratorQueueDisposable(io.reactivex.Observer source, Iterator iterator) {
    this.source = source;
    this.iterator = iterator;
  }

  @Override
  public final int requestFusion(int mode) {
    fusionRequested = true;
    return 1;
  }

  @Override
  public final void clear() {
    empty = true;
  }

  @Override
  public final void dispose() {
    disposed = true;
  }

  @Override
  public final boolean isDisposed() {
    return disposed;
  }

  @Override
  public final boolean isEmpty() {
    return empty;
  }

  @Override
  public final Object poll() {
    // Once empty, whether set by clear or by exhaustion, poll returns null and never touches the
    // iterator again.
    if (empty) {
      return null;
    }

    if (!started) {
      started = true;
    } else if (!iterator.hasNext()) {
      empty = true;
      return null;
    }

    Object v = iterator.next();

    // A null element throws NullPointerException with this message instead of being returned,
    // since null from poll means the queue is empty.
    io.reactivex.internal.functions.ObjectHelper.requireNonNull(v, "The iterator returned a null value");
    return v;
  }
}
