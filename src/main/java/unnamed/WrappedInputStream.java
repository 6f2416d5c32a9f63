/*
 * Filter stream whose read(byte[]) goes straight to the wrapped stream for every kind. This skips
 * FilterInputStream's route through read(byte[], int, int), so subclass overrides of that method
 * are not used on this path.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class WrappedInputStream extends FilterInputStream {

    public final byte kind;

    @Override
    public int read(byte[] buffer) throws IOException {
        if (kind == 0) {
            return this.in.read(buffer);
        } else {
            return this.in.read(buffer);
        }
    }

    public WrappedInputStream(InputStream inputStream, byte kind) {
        super(inputStream);
        this.kind = kind;
    }
}
