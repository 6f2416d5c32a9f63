/*
 * Forwards a stored result to the TransferListener passed to accept: kind 0 calls onSuccess and
 * any other kind calls onFailure. Both calls pass the holder's primary and secondary values, the
 * latter cast to RequestSpecOrBuilder, along with the request spec and the batch.
 */
package unnamed;

public final  class ResultConsumer implements RemoteCallback2 {

    public final Holder ec;

    public final RequestSpec finalQKey;

    public final RequestBatch batch;

    public final byte kind;

    @Override
    public final void accept(Object request) {
        switch (kind) {
            case 0:
                // The argument must be a TransferListener, or the cast throws ClassCastException.
                TransferListener listener = (TransferListener) request;
                listener.onSuccess(ec.primary, (RequestSpecOrBuilder) ec.secondary, finalQKey, batch);
                break;
            default:
                TransferListener listener1 = (TransferListener) request;
                listener1.onFailure(ec.primary, (RequestSpecOrBuilder) ec.secondary, finalQKey, batch);
        }

    }

    public ResultConsumer(Holder ec, RequestSpec finalQKey, RequestBatch batch, byte kind) {
        this.kind = kind;
        this.ec = ec;
        this.finalQKey = finalQKey;
        this.batch = batch;
    }
}
