/*
 * Logs a download-complete event for a shared file group, then chains completion handling onto the
 * logging result. apply ignores its argument: it builds a SharedFileEvent from the stored shared
 * id and timestamp and sends it through the owner's logger with the stored config. It then returns
 * a future that, once logging finishes, runs a CompletionHandler on the owner's executor under the
 * trace span captured at call time.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SharedDownloadEventTask implements AsyncTransform
{
    public final DownloadContext owner;
    public final LogConfig config;
    public final String sharedId;
    public final long timestamp;
    public final DownloadRequest request;
    public final DownloadListener listener;
    public final byte sourceType;

    public SharedDownloadEventTask(DownloadContext owner, LogConfig config, String sharedId, long timestamp, DownloadRequest request, DownloadListener listener, int sourceType)
    {
        this.owner = owner;
        this.config = config;
        this.sharedId = sharedId;
        this.timestamp = timestamp;
        this.request = request;
        this.listener = listener;
        // Narrowed to a byte, so values outside -128 to 127 wrap; for example 300 becomes 44.
        this.sourceType = (byte) sourceType;
    }

    @Override
    public final PendingResult apply(Object obj)
    {
        DownloadContext owner = this.owner;
        ServiceBundle services = (ServiceBundle) owner.services;

        SharedFileEvent event;
        EventBuilder builder = SharedFileEvent.newBuilder();
        builder.copyOnWrite();
        SharedFileEvent.setEventType((SharedFileEvent) builder.instance, DownloadEventType.DOWNLOAD_COMPLETE);
        String str = this.sharedId;
        // The group name is the shared id with a fixed prefix; a null id gives the prefix followed
        // by "null" through String.valueOf.
        str = "android_shared_".concat(String.valueOf(str));
        builder.copyOnWrite();
        SharedFileEvent.setGroupName(str, (SharedFileEvent) builder.instance);
        builder.copyOnWrite();
        SharedFileEvent.setFlag((SharedFileEvent) builder.instance);
        long timestamp = this.timestamp;
        builder.copyOnWrite();
        event = (SharedFileEvent) builder.instance;
        SharedFileEvent.setTimestamp(event, timestamp);
        builder.copyOnWrite();
        SharedFileEvent.setSharedId(this.sharedId, (SharedFileEvent) builder.instance);
        event = (SharedFileEvent) builder.build();

        PendingResult result = ((EventLogger) services.logger).log(this.config, event);

        // The handler gets the same timestamp that was written into the event.
        CompletionHandler handler = new CompletionHandler(owner, this.request, this.listener, this.sourceType, timestamp);

        TraceSpan span;
        {
            int level = TraceConfig.level;
            // The span is captured now, on the thread calling apply, and handed to TracedFunction
            // along with the handler.
            span = Tracer.current();
        }

        // The handler runs only after the logging future completes, and the returned future covers
        // both the logging and the handler.
        result = FutureChains.transformAsync(result, new TracedFunction(span, handler, (byte) 3), (Executor) owner.executor);

        return result;
    }
}
