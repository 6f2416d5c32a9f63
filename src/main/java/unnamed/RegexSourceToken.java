package unnamed;

import kotlin.text.Regex;

public final class RegexSourceToken extends ReadableStream {
    public final String pattern;
    public final long duration;
    public final BufferedByteSource format;

    public RegexSourceToken(String pattern, long duration, BufferedByteSource format) {
        this.pattern = pattern;
        this.duration = duration;
        this.format = format;
    }

    @Override public final ByteSource source() {
        return this.format;
    }

    /**
     * The stored duration is reported as the content length, unchanged.
     */
    @Override public final long contentLength() {
        return this.duration;
    }

    /**
     * Returns null when pattern is null or when ContentTypes.parse throws
     * IllegalArgumentException, so a malformed type never propagates an exception.
     */
    @Override public final ContentType contentType() {
        String pattern = this.pattern;
        if (pattern != null) {
            Regex regex = ContentType.TYPE_PATTERN;
            try {
                return ContentTypes.parse(pattern);
            } catch (IllegalArgumentException illegalArgumentException) {
            }
        }
        return null;
    }
}
