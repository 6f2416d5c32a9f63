/*
 * Routes consumed items to a presenter by kind: 0 forwards a request, 1 forwards it and records it
 * as the holder's pending request, and any other kind forwards a result event.
 */
package unnamed;

import androidx.core.util.Consumer;

public final class ResultConsumer2 implements Consumer {
    public final byte kind;
    public final RequestPresenter presenter;

    public ResultConsumer2(RequestPresenter presenter, byte b) {
        this.kind = b;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object item) {
        byte b = this.kind;
        RequestPresenter presenter = this.presenter;
        switch (b) {
            case 0:
                presenter.onRequest((PendingRequest) item);
                return;
            case 1: {
                PendingRequest request = (PendingRequest) item;
                // onRequest runs before the pending check, so it still happens when a request is
                // already pending.
                presenter.onRequest(request);
                MultiTypeHolder multiTypeHolder = (MultiTypeHolder) presenter.requestHolder;
                Checks.checkState("Pending request should be null", (PendingRequest) multiTypeHolder.pending == null);
                multiTypeHolder.pending = request;
                return;
            }
            default:
                presenter.onResult((ResultEvent) item);
                return;
        }
    }
}
