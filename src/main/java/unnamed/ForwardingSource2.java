/*
 * An HttpBody wrapper that reads through a buffered input over a SwitchingForwardingSource, which
 * wraps upstream's source and holds a reference to this body. Closing, length and content type are
 * all taken from upstream.
 */
package unnamed;

import java.io.IOException;

public final class ForwardingSource2 extends HttpBody {
    public final HttpBody upstream;
    public final RealBufferedInput source;
    public IOException ioError;

    public ForwardingSource2(HttpBody upstream) {
        this.upstream = upstream;
        // upstream.source() is taken once, here; every later source() call returns this same
        // buffered input.
        this.source = new RealBufferedInput(new SwitchingForwardingSource(this, upstream.source()));
    }

    @Override
    public BufferedInput source() {
        return source;
    }

    @Override
    public void close() {
        upstream.close();
    }

    @Override
    public long contentLength() {
        return upstream.contentLength();
    }

    @Override
    public MediaKind contentType() {
        return upstream.contentType();
    }
}
