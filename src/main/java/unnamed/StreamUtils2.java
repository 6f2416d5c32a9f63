/*
 * Copies one stream to another in 8 KiB chunks and returns the total number of bytes copied;
 * neither stream is closed or flushed.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

public abstract class StreamUtils2 {
    public static long copy(InputStream input, OutputStream output) throws IOException {
        Objects.requireNonNull(input);
        Objects.requireNonNull(output);
        long count = 0;
        byte[] buffer = new byte[8192];
        int n;
        while ((n = input.read(buffer)) != -1) {
            // Only the n bytes read on this pass are written, so a short final read writes no
            // stale buffer data.
            output.write(buffer, 0, n);
            // count is a long, so copies larger than 2 GiB do not overflow.
            count += n;
        }

        return count;
    }
}
