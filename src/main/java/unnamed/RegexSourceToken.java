/*
 * An OkHttp ResponseBody built from fixed parts: a media-type string, a length and a ready
 * BufferedSource. Nothing is read or computed until a caller asks.
 */
package unnamed;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class RegexSourceToken extends ResponseBody {
    public final String pattern;
    public final long duration;
    public final BufferedSource format;

    public RegexSourceToken(String pattern, long duration, BufferedSource format) {
        this.pattern = pattern;
        this.duration = duration;
        this.format = format;
    }

    @Override public final BufferedSource source() {
        // The same source instance is returned on every call, so it can be consumed only once.
        return this.format;
    }

    @Override public final long contentLength() {
        // The stored value is returned unchanged; OkHttp treats -1 as an unknown length.
        return this.duration;
    }

    /**
     * Returns null when pattern is null or when MediaType.get throws
     * IllegalArgumentException, so a malformed type never propagates an exception.
     */
    @Override public final MediaType contentType() {
        // The string is parsed again on every call; no parsed MediaType is cached.
        String pattern = this.pattern;
        if (pattern != null) {
            try {
                return MediaType.get(pattern);
            } catch (IllegalArgumentException illegalArgumentException) {
            }
        }
        return null;
    }
}
