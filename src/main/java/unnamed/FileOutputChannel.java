/*
 * Adapts a FileOutputStream to a WritableByteChannel. Writes, position changes and isOpen go to
 * the stream's FileChannel, while close closes the stream, which also closes that channel.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.WritableByteChannel;

public final class FileOutputChannel implements WritableByteChannel {
    public final FileOutputStream stream;
    public final FileChannel channel;

    public FileOutputChannel(FileOutputStream stream) {
        this.stream = stream;
        this.channel = stream.getChannel();
    }

    @Override
    public final void close() {
        // The override declares no checked exception, so any failure from closing, IOException
        // included, is rethrown unchecked through sneakyThrow.
        try {
            this.stream.close();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets where the next write lands in the file.
     */
    public final void setPosition(long position) throws IOException {
        this.channel.position(position);
    }

    @Override
    public final boolean isOpen() {
        return this.channel.isOpen();
    }

    @Override
    public final int write(ByteBuffer src) throws IOException {
        return this.channel.write(src);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
