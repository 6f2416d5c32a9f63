package unnamed.io;

import java.io.IOException;

/** PlatformHelper2's I/O failure helper for the EXIF reader; the rest of that many-role class is left out. */
public final class PlatformHelper2 {
    public static void throwIoWith(Object value, String message) throws IOException {
        throw new IOException(message + value);
    }
}
