/*
 * Subscribes a downstream Observer2 in one of four ways chosen by switchingField, each reading
 * param1 as a different type. A param1 of the wrong type throws ClassCastException at subscribe
 * time.
 */
package unnamed;

public final class ObserverWrapper extends DelegatingWrapper {

  public final byte switchingField;
  public final Object param1;

  public ObserverWrapper(Observable observable, Object handler, byte switchingField) {
    super(observable);
    this.switchingField = switchingField;
    this.param1 = handler;
  }

  @Override
  public final void subscribeActual(Observer2 observer2) {
    Observable delegate = this.delegate;

    switch (switchingField) {
      case 0:
        ChainedObserver chainedObserver = new ChainedObserver(observer2, (MediaHelper) param1, (byte) 0);
        delegate.subscribe(chainedObserver);
        break;
      case 1:
        ChainedObserver secondChainedObserver = new ChainedObserver(observer2, (Handler3) param1, (byte) 1);
        delegate.subscribe(secondChainedObserver);
        break;
      case 2:
        // Kind 2 never subscribes the delegate here. The observer receives its disposable through
        // onSubscribe before the Callback is scheduled, and the scheduled task's handle is then
        // attached to it by Disposables.bind.
        DisposableObserver disposableObserver = new DisposableObserver(observer2);
        observer2.onSubscribe(disposableObserver);
        Scheduler scheduler = (Scheduler) param1;
        Callback callback = new Callback(this, disposableObserver, false, (byte) 10);
        Disposables.bind(disposableObserver, scheduler.schedule(callback));
        break;
      default:
        ScanObserver scanObserver = new ScanObserver(observer2, (ObservableSource) param1);
        delegate.subscribe(scanObserver);
        break;
    }
  }
}
