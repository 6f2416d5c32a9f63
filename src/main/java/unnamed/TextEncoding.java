package unnamed;

import java.nio.charset.Charset;

/**
 * The charset the crash report's text is written in: AssetRecordEncoder writes a binary image's uuid
 * in it, as ConfigTypeAdapter writes the report itself, in UTF-8.
 */
public final class TextEncoding {
    public static final Charset DEFAULT = Charset.forName("UTF-8");

    private TextEncoding() {
    }
}
