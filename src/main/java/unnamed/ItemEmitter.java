package unnamed;

/**
 * Hands a source's items to its observer until it is disposed (DisposeHelper.dispose); an error
 * ends it too. Its source (ContactsLoader) signals completion on the observer itself.
 */
public final class ItemEmitter {
    public final ItemObserver observer;
    volatile boolean disposed;

    public ItemEmitter(ItemObserver observer) {
        this.observer = observer;
    }

    public void emit(Object item) {
        if (!disposed) {
            observer.onNext(item);
        }
    }

    public void onError(Throwable error) {
        if (!disposed) {
            try {
                observer.onError(error);
            } finally {
                DisposeHelper.dispose(this);
            }
        }
    }

    public boolean isDisposed() {
        return disposed;
    }
}
