package unnamed;

import io.reactivex.Observable;

/**
 * Wrapper that holds another observable as its delegate.
 */
public abstract class DelegatingWrapper extends Observable {
  /**
   * Fixed at construction and stored without a null check.
   */
  public final Observable delegate;

  public DelegatingWrapper(Observable delegate) {
    this.delegate = delegate;
  }
}
