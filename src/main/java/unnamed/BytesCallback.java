/*
 * Byte-array callback that wraps received bytes in a BytesWrapper and sends them through a request
 * client under a fixed key and descriptor, then hands the same array to a dispatcher.
 */
package unnamed;

public final class BytesCallback implements ByteArrayCallback {

    public final byte kind;
    public final RequestClient client;
    public final String key;
    public final RequestDescriptor descriptor;
    public final TaggedDispatcher listener;

    public BytesCallback(RequestClient requestClient, String key, RequestDescriptor requestDescriptor, TaggedDispatcher taggedDispatcher, byte kind) {
        this.kind = kind;
        this.client = requestClient;
        this.key = key;
        this.descriptor = requestDescriptor;
        this.listener = taggedDispatcher;
    }

    @Override
    public final void accept2(byte[] bytes) throws CallbackException, CustomException {
        TaggedDispatcher taggedDispatcher = this.listener;
        RequestDescriptor requestDescriptor = this.descriptor;
        String key = this.key;
        RequestClient requestClient = this.client;
        // Both branches do the same work, so the kind value does not change the outcome.
        switch (this.kind) {
            case 0:
                // Sending comes first; if sendRequest throws, the dispatcher is never called with
                // the bytes.
                requestClient.sendRequest(key, requestDescriptor, new BytesWrapper(bytes));
                taggedDispatcher.accept2(bytes);
                break;
            default:
                requestClient.sendRequest(key, requestDescriptor, new BytesWrapper(bytes));
                taggedDispatcher.accept2(bytes);
                break;
        }
    }
}
