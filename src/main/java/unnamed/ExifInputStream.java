/*
 * Reads primitive values from a wrapped stream for EXIF parsing, decoding multi-byte integers in a
 * chosen byte order and counting consumed bytes in position. Most read methods add their byte
 * width to position and then delegate to a DataInputStream. readShort, readUnsignedShort, readInt
 * and readLong assemble bytes by hand so they follow byteOrder, while readChar, readUTF and
 * readFully use DataInputStream's own big-endian decoding. Mark, reset and skipBytes throw, and
 * readLine returns null, so skipFully is the only way to move forward without reading.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

import unnamed.io.PlatformHelper2;

public class ExifInputStream extends InputStream implements DataInput {
    public final DataInputStream dataStream;
    /**
     * Total byte count when known: taken from the array in the byte-array constructor, copied from
     * a wrapped ExifInputStream, and -1 otherwise.
     */
    public int length;
    /**
     * Bytes consumed so far, advanced by the read and skip methods.
     */
    public int position;
    /**
     * Scratch buffer for skipFully. It is created at 8192 bytes the first time skip() makes no
     * progress.
     */
    public byte[] skipBuffer;
    /**
     * Controls how readShort, readUnsignedShort, readInt and readLong combine bytes. Any order
     * other than big or little endian is passed to PlatformHelper2.throwIoWith.
     */
    public ByteOrder byteOrder;

    /**
     * The delegated constructor leaves length at -1 for a ByteArrayInputStream, so the array's
     * length is set afterwards.
     */
    public ExifInputStream(byte[] bytes)
    {
        this(new ByteArrayInputStream(bytes), ByteOrder.BIG_ENDIAN);
        length = bytes.length;
    }
    public ExifInputStream(InputStream stream, ByteOrder byteOrder) {
        dataStream = new DataInputStream(stream);
        dataStream.mark(0);
        position = 0;
        this.byteOrder = byteOrder;
        // Only a wrapped ExifInputStream passes its known length on.
        length = (stream instanceof ExifInputStream ? ((ExifInputStream) stream).length : -1);
    }
    public ExifInputStream(InputStream stream) {
        this(stream, ByteOrder.BIG_ENDIAN);
    }

    @Override
    public final int available()
            throws IOException
    {
        return dataStream.available();
    }
    /**
     * Skips exactly count bytes and advances position only after the whole skip has finished.
     * Example: count 10000 with skip() returning 0 each time reads 8192 bytes, then 1808.
     */
    public final void skipFully(int count)
            throws IOException
    {
        int skipped = 0;
        int step;
        while (skipped < count) {
            int remaining = count - skipped;
            step = (int)dataStream.skip(remaining);
            // skip() can return 0 before the end of the stream, so a real read is used to tell
            // slow progress from EOF, which throws EOFException.
            if (step <= 0)
            {
                if (skipBuffer == null) {
                    skipBuffer = new byte[8192];
                }
                step = dataStream.read(skipBuffer, 0, Math.min(8192, remaining));
                if (step == -1) {
                    throw new EOFException(StringHelpers.concatWithInt(count, "Reached EOF while skipping ", " bytes."));
                }
            }
            skipped += step;
        }
        position += skipped;
    }

    @Override
    public final void mark(int readLimit)
    {
        throw new UnsupportedOperationException("Mark is currently unsupported");
    }

    @Override
    public final int read()
            throws IOException
    {
        position += 1;
        return dataStream.read();
    }
    @Override
    public final int read(byte[] buffer, int offset, int count)
            throws IOException
    {
        int read = dataStream.read(buffer, offset, count);
        position += read;
        return read;
    }
    @Override
    public final boolean readBoolean()
            throws IOException
    {
        position += 1;
        return dataStream.readBoolean();
    }
    @Override
    public final byte readByte()
            throws IOException
    {
        position += 1;
        // Reads through read() so that end of stream goes to Logger3.endOfStream, after which 0 is
        // returned, instead of raising EOFException.
        int value = dataStream.read();
        if (value >= 0) {
            return (byte)value;
        }
        Logger3.endOfStream();
        return 0;
    }
    @Override
    public final char readChar()
            throws IOException
    {
        position += 2;
        return dataStream.readChar();
    }
    @Override
    public final double readDouble()
            throws IOException
    {
        // Built on readLong, so the bits follow byteOrder and position grows by 8.
        return Double.longBitsToDouble(readLong());
    }
    @Override
    public final float readFloat()
            throws IOException
    {
        // Built on readInt, so the bits follow byteOrder and position grows by 4.
        return Float.intBitsToFloat(readInt());
    }
    @Override
    public final void readFully(byte[] buffer)
            throws IOException
    {
        position += buffer.length;
        dataStream.readFully(buffer);
    }
    @Override
    public final void readFully(byte[] buffer, int offset, int count)
            throws IOException
    {
        position += count;
        dataStream.readFully(buffer, offset, count);
    }
    @Override
    public final int readInt()
            throws IOException
    {
        position += 4;
        int b0 = dataStream.read();
        int b1 = dataStream.read();
        int b2 = dataStream.read();
        int b3 = dataStream.read();
        // Each successful read is 0 to 255, so the OR of the four results is negative only if some
        // read returned -1.
        if ((b0 | b1 | b2 | b3) < 0)
        {
            Logger3.endOfStream();
            return 0;
        }
        // Example: bytes 01 02 03 04 give 0x04030201 in little endian and 0x01020304 in big
        // endian.
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            return (b3 << 24) + (b2 << 16) + (b1 << 8) + b0;
        }
        if (byteOrder == ByteOrder.BIG_ENDIAN) {
            return (b0 << 24) + (b1 << 16) + (b2 << 8) + b3;
        }
        PlatformHelper2.throwIoWith(byteOrder, "Invalid byte order: ");
        return 0;
    }
    @Override
    public final String readLine()
    {
        Log.d("ExifInterface", "Currently unsupported");
        return null;
    }
    @Override
    public final long readLong()
            throws IOException
    {
        position += 8;
        int b0 = dataStream.read();
        int b1 = dataStream.read();
        int b2 = dataStream.read();
        int b3 = dataStream.read();
        int b4 = dataStream.read();
        int b5 = dataStream.read();
        int b6 = dataStream.read();
        int b7 = dataStream.read();
        if ((b0 | b1 | b2 | b3 | b4 | b5 | b6 | b7) < 0)
        {
            Logger3.endOfStream();
            return 0L;
        }
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            // Each byte is widened to long before shifting, because Java masks an int shift
            // distance to 5 bits, which turns a shift of 56 into 24.
            return ((long) b7 << 56) + ((long) b6 << 48) + ((long) b5 << 40) + ((long) b4 << 32) + ((long) b3 << 24) + ((long) b2 << 16) + ((long) b1 << 8) + b0;
        }
        if (byteOrder == ByteOrder.BIG_ENDIAN) {
            return ((long) b0 << 56) + ((long) b1 << 48) + ((long) b2 << 40) + ((long) b3 << 32) + ((long) b4 << 24) + ((long) b5 << 16) + ((long) b6 << 8) + b7;
        }
        PlatformHelper2.throwIoWith(byteOrder, "Invalid byte order: ");
        return 0L;
    }
    @Override
    public final short readShort()
            throws IOException
    {
        position += 2;
        int b0 = dataStream.read();
        int b1 = dataStream.read();
        if ((b0 | b1) < 0)
        {
            Logger3.endOfStream();
            return 0;
        }
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            // The cast to short makes the result signed. Example: big-endian bytes 80 01 give
            // -32767, while readUnsignedShort returns 32769 for the same bytes.
            return (short)((b1 << 8) + b0);
        }
        if (byteOrder == ByteOrder.BIG_ENDIAN) {
            return (short)((b0 << 8) + b1);
        }
        PlatformHelper2.throwIoWith(byteOrder, "Invalid byte order: ");
        return 0;
    }
    @Override
    public final String readUTF()
            throws IOException
    {
        position += 2;
        return dataStream.readUTF();
    }
    @Override
    public final int readUnsignedByte()
            throws IOException
    {
        position += 1;
        // Unlike readByte, this goes straight to DataInputStream and throws EOFException at end of
        // stream.
        return dataStream.readUnsignedByte();
    }
    @Override
    public final int readUnsignedShort()
            throws IOException
    {
        position += 2;
        int b0 = dataStream.read();
        int b1 = dataStream.read();
        if ((b0 | b1) < 0)
        {
            Logger3.endOfStream();
            return 0;
        }
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            return (b1 << 8) + b0;
        }
        if (byteOrder == ByteOrder.BIG_ENDIAN) {
            return (b0 << 8) + b1;
        }
        PlatformHelper2.throwIoWith(byteOrder, "Invalid byte order: ");
        return 0;
    }

    @Override
    public final void reset()
    {
        throw new UnsupportedOperationException("Reset is currently unsupported");
    }

    @Override
    public final int skipBytes(int count)
    {
        throw new UnsupportedOperationException("skipBytes is currently unsupported");
    }
}
