package unnamed;

/** What receives a source's items: each item, then its completion or its error. */
public interface ItemObserver {
    void onNext(Object item);

    void onError(Throwable error);

    void onComplete();
}
