/*
 * Runnable that turns a finished future into a result record. It reads the future's value and maps
 * it, or the failure, to an int result code. On success it adds a detail derived from the reply to
 * a copy of the request. It then builds a ResultRecord holding the status code, result code,
 * duration and request.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class PublishResultRunnable implements Runnable {
    public final long durationMs;
    public final ListenableFuture future;
    public final ResultCodeMapper mapper;
    public final RequestMessage request;
    public final byte statusCode;
    public final ReplyMapper exceptionMapper;

    public PublishResultRunnable(RequestMessage request, ListenableFuture future2, ResultCodeMapper mapper2, ReplyMapper exceptionMapper, int statusCode, long durationMs) {
        this.request = request;
        this.future = future2;
        this.mapper = mapper2;
        this.exceptionMapper = exceptionMapper;
        // Stored as a byte, so values above 127 wrap: 300 becomes 44.
        this.statusCode = (byte) statusCode;
        this.durationMs = durationMs;
    }

    @Override
    public final void run() {
        ListenableFuture future2 = this.future;
        ResultCodeMapper mapper2 = this.mapper;
        Object replyObject = null;
        int resultCode;
        try {
            // getDone throws IllegalStateException when the future is not yet done, which lands
            // below as code 8, so this must run only after completion.
            Object replyObject2 = Futures.getDone(future2);
            // Assigned before mapping, so if the mapper throws, the reply is still set and the
            // detail is still added.
            replyObject = replyObject2;
            resultCode = mapper2.map(replyObject2);
        } catch (Throwable th) {
            Throwable cause = th;
            if (cause instanceof ExecutionException) {
                // Failures of the future arrive wrapped in ExecutionException, and unwrapping lets
                // the code reflect the real cause; a cancelled future throws CancellationException
                // directly, which also maps to 5.
                cause = cause.getCause();
            }
            if (cause instanceof CancellationException) {
                resultCode = 5;
            } else if (cause instanceof InterruptedException) {
                resultCode = 6;
            } else if (cause instanceof IOException) {
                resultCode = 7;
            } else if (cause instanceof IllegalStateException) {
                resultCode = 8;
            } else if (cause instanceof IllegalArgumentException) {
                resultCode = 9;
            } else if (cause instanceof UnsupportedOperationException) {
                resultCode = 10;
            } else if (cause instanceof ProtocolException3) {
                resultCode = 11;
            } else {
                // Any other throwable, including errors, gives the generic code 4.
                resultCode = 4;
            }
        }
        RequestMessage request2 = this.request;
        // A null reply, or any failure of the future, leaves the request unchanged.
        if (replyObject != null) {
            RequestBuilder request3 = (RequestBuilder) request2.toBuilder();
            request3.addDetail(this.exceptionMapper.map(replyObject));
            request2 = (RequestMessage) request3.build();
        }
        MessageBuilder response = ResultRecord.newBuilder();
        // copyOnWrite comes before each setter, as protobuf-lite builders require before changing
        // their instance.
        response.copyOnWrite();
        ResultRecord.setStatusCode((ResultRecord) response.instance, this.statusCode);
        response.copyOnWrite();
        ResultRecord.setResultCode((ResultRecord) response.instance, resultCode);
        response.copyOnWrite();
        ResultRecord.setDurationMs((ResultRecord) response.instance, this.durationMs);
        response.copyOnWrite();
        ResultRecord.setRequest((ResultRecord) response.instance, request2);
        response.build();
    }
}
