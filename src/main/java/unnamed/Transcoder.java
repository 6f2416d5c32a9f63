/*
 * Base for byte transcoders that collect output in a CodecState. ensureCapacity provides room in
 * the state's buffer, subclasses write through encodeBytes and decodeBytes, and drainTo copies
 * written bytes out and drops the buffer once everything is read. compressString runs this cycle
 * over a string's UTF-8 bytes. Three constructors set the lengths and a mode byte, and mode 2
 * makes toString print the class name.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class Transcoder {

    public byte mode;
    public final int minLength;
    public final int maxLength;

    public Transcoder(int minLength, int maxLength, byte mode) {
        this.mode = mode;
        this.minLength = minLength;
        this.maxLength = maxLength;
    }

    public Transcoder(int minLength, int maxLength, int flags) {
        // Bit 1 of flags zeroes minLength and bit 2 zeroes maxLength, so flags 3 gives 0 and 0.
        // This constructor always sets mode 2.
        this((flags & 1) != 0 ? 0 : minLength, (flags & 2) != 0 ? 0 : maxLength, (byte) 2);
    }

    public Transcoder(int unused, int decodeBufferSize, int minLen, int maxLen) {
        this.mode = 0;
        // With both limits positive, minLen is rounded down to a multiple of decodeBufferSize: 10
        // with size 4 gives 8. Otherwise minLength is 0. A zero decodeBufferSize with positive
        // limits throws ArithmeticException.
        this.minLength = ((minLen <= 0 || maxLen <= 0) ? 0 : (minLen / decodeBufferSize) * decodeBufferSize);
        this.maxLength = maxLen;
    }

    public static BitmaskFlag newSizedBuffer(Transcoder transcoder) {
        int minLen = transcoder.minLength;
        int maxLen = transcoder.maxLength;
        // The buffer size is minLength plus maxLength.
        BitmaskFlag flag = new BitmaskFlag(minLen + maxLen, 1, (byte) 1);
        return flag;
    }

    public static BitmaskFlag newEmptyBuffer() {
        return new BitmaskFlag(0, 1, (byte) 1);
    }

    public static byte[] ensureCapacity(int required, CodecState state) {
        byte[] result = state.buffer;
        int readIndex;
        int freeSpace;

        if (result != null) {
            readIndex = state.writePos;
            freeSpace = result.length - readIndex;
            // If there is enough room after writePos, the current buffer is returned unchanged.
            if (freeSpace >= required) {
                return result;
            }
        }

        if (result == null) {
            // First use allocates 8192 bytes and resets both positions.
            state.buffer = result = new byte[8192];
            state.writePos = 0;
            state.readPos = 0;
            return result;
        } else {
            // Otherwise the buffer doubles once, keeping its contents, writePos and readPos.
            byte[] newArray = new byte[result.length << 1];
            System.arraycopy(result, 0, newArray, 0, result.length);
            state.buffer = newArray;
            return newArray;
        }
    }

    public static void drainTo(byte[] output, int maxBytes, CodecState state) {
        if (state.buffer == null) {
            return;
        }

        int available = state.writePos - state.readPos;
        // Copies at most maxBytes to the start of output. With readPos 2, writePos 10 and maxBytes
        // 5, bytes 2 to 6 are copied and readPos becomes 7.
        int count = Math.min(available, maxBytes);
        System.arraycopy(state.buffer, state.readPos, output, 0, count);
        state.readPos = state.readPos + count;

        // Once every written byte has been read, the buffer is dropped, so the next ensureCapacity
        // allocates a fresh 8192-byte one.
        if (state.readPos >= state.writePos) {
            state.buffer = null;
        }
    }

    public final byte[] compressString(String str) {
        Charset charset = Charset.forName("UTF-8");
        byte[] inputBytes = str == null ? null : str.getBytes(charset);

        // A null string returns null and an empty one returns an empty array, with no encoding
        // done.
        if (inputBytes == null || inputBytes.length == 0) {
            return inputBytes;
        }

        CodecState state = new CodecState();

        encodeBytes(inputBytes, inputBytes.length, state);
        // The second call passes length -1. Anything it writes is included, because the output
        // size is read from writePos only after this call.
        encodeBytes(inputBytes, -1, state);

        int totalBytes = state.writePos;
        byte[] output = new byte[totalBytes];

        drainTo(output, totalBytes, state);
        return output;
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 2:
                String name = ReflectionFactory.INSTANCE.classOf(getClass()).simpleName();
                // A null simple name prints as an empty string.
                if (name == null) {
                    name = "";
                }
                return name;
            default:
                return super.toString();
        }
    }

    public void process(ProtoReader reader, Flusher writable, OperationResult result, Buffering op, ItemSource request) {
        // By default, the reader's value at index 0 is stored into result.
        result.set(reader.valueAt(0));
    }

    public abstract void decodeBytes(byte[] input, int length, CodecState state);

    public abstract void encodeBytes(byte[] input, int length, CodecState state);

    public CompositionResult getHeader(ProtoReader reader) {
        // No header by default.
        return null;
    }
}
