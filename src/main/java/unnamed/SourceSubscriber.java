/*
 * Reactive source whose subscribe behavior depends on the kind byte. Kind 0 subscribes upstream
 * with a TransformObserver that applies the supplier as a Transform. Kind 1 creates a fresh
 * collection for each subscriber and feeds it to a CollectingObserver. Any other kind wraps the
 * observer in a CallbackHolder with the supplier as its callback, and needs the source to be
 * another SourceSubscriber.
 */
package unnamed;

import java.util.Collection;

public final class SourceSubscriber extends AsyncSource {
    public final byte kind;
    public final Object source;
    public final Object supplier;

    public SourceSubscriber(CollectionSource collectionSource) {
        this.kind = (byte) 1;
        this.source = collectionSource;
        // The one-argument constructor always uses kind 1 with a CollectionFactory as the
        // supplier.
        this.supplier = new CollectionFactory((byte) 1);
    }

    @Override
    public final void subscribeActual(ResultObserver observer) {
        byte b = this.kind;
        Object obj = this.supplier;
        Object obj2 = this.source;

        switch (b) {
            case 0:
                ((AsyncSource) obj2).subscribe(new TransformObserver((Transform) obj,
                        observer));
                return;
            case 1:
                Collection collection;
                try {
                    // A new collection for each subscription keeps separate subscribers from
                    // sharing the items they collect.
                    collection = (Collection) ((CollectionFactory) obj).call();
                } catch (Throwable e) {
                    // The error goes to ErrorReporter.checkFatal first. If that returns, the
                    // observer gets onSubscribe with a no-op disposable before onError, so it
                    // still sees a subscription before any signal.
                    ErrorReporter.checkFatal(e);
                    observer.onSubscribe(NoOpDisposable.INSTANCE);
                    observer.onError(e);

                    return;
                }

                ((CollectionSource) obj2).subscribe(new CollectingObserver(observer, collection,
                        (byte) 2));
                return;
            default:
                ((SourceSubscriber) obj2).subscribe(
                        new CallbackHolder(observer, (ResultCallback) obj,
                                (byte) 11));
        }
    }

    public SourceSubscriber(AsyncSource asyncSource, Object o, byte b) {
        this.kind = b;
        this.source = asyncSource;
        this.supplier = o;
    }
}
