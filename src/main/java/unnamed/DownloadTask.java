package unnamed;

import android.net.Uri;

import java.io.IOException;

public final class DownloadTask implements ResourceHandle2 {
    public volatile Object result;
    public final SourceWrapper dataSource;
    public final RequestParams requestParams;
    public final byte priority;
    public final HttpSession session;
    public final long id;

    public DownloadTask(EventRouter eventRouter) {
        this.dataSource = new SourceWrapper((RawSource) eventRouter.dispatchers);
        this.requestParams = (RequestParams) eventRouter.handler;
        // Tasks built from an EventRouter always get priority 4.
        this.priority = 4;
        this.session = (HttpSession) eventRouter.session;
        // Each instance takes the next value from RequestSpec.idCounter.
        this.id = RequestSpec.idCounter.getAndIncrement();
    }

    @Override
    public final void closeResource() throws IOException {
        // Rewinds to position 0 before reading, so every run parses from the start.
        this.dataSource.position = 0L;
        SourceReader sourceReader = new SourceReader(this.dataSource, this.requestParams);
        try {
            sourceReader.source.read(sourceReader.buffer);
            // Set only after read returns; a throwing read leaves it false.
            sourceReader.finished = true;
            Uri uri = this.dataSource.source.getUri();
            // A null URI throws here, before parse runs.
            uri.getClass();
            this.result = this.session.parse(uri, sourceReader);
        } finally {
            AudioDescriptorHelper.closeQuietly(sourceReader);
        }
    }

    @Override
    public final void cancel() {
    }

    public DownloadTask(RawSource rawSource, RequestParams requestParams, int priority, HttpSession session) {
        this.dataSource = new SourceWrapper(rawSource);
        this.requestParams = requestParams;
        this.priority = (byte) priority;
        this.session = session;
        this.id = RequestSpec.idCounter.getAndIncrement();
    }
}
