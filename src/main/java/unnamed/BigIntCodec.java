package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BigIntCodec {

    public static final CodecA CODEC_A;
    public static final SpacingFactory CODEC_B;

    static {
        ModuleInit.INSTANCE.initialize();
        CODEC_A = new CodecA((byte) 29);
        CODEC_B = new SpacingFactory((byte) 4);
    }

    /**
     * @return byte[] of fixed size 32 bytes containing the input
     * BigInteger's value. Assumes the magnitude of the input value is less
     * than 2^256, and assumes the value is positive.
     * <p>
     * Using BigInteger.toByteArray() directly would cause variable size
     * byte output depending on the magnitude of the value, or on whether we
     * need left-padding with 0s.
     */
    public static byte[] toFixed32Bytes(final BigInteger input) {
        BundleUtils.ensureOr(input.signum() >= 0, new ValueSupplier2(input, (byte) 0));
        BundleUtils.ensureOr(true,
                new ErrorMessageSupplier((byte) 2));
        byte[] inputArray = input.toByteArray();
        byte[] outputArray = new byte[32];
        final int outputIndex = 32;
        final boolean hasLeading0 = inputArray[0] == 0;
        int inputLength = inputArray.length;
        if (hasLeading0) {
            inputLength--;
        }
        BundleUtils.ensureOr(inputLength <= outputIndex,
                new ErrorMessageSupplier((byte) 3));
        System.arraycopy(inputArray, hasLeading0 ? 1 : 0,
                outputArray, outputIndex - inputLength, inputLength);
        return outputArray;
    }

    public static BigInteger fromUnsignedBytes(byte[] inputArray) {
        return new BigInteger(1, inputArray);
    }

    /**
     * Builds a length-prefixed buffer from {@code val} and decodes it as a
     * sign-magnitude integer; the decoded value is not returned.
     *
     * @param val packed length and value bytes
     */
    public static void decodeMpi(long val) {
        int len4 = (int) (val >> 24) & 0xff;
        byte[] buf = new byte[len4 + 4];
        buf[3] = (byte) len4;
        if (len4 >= 1) {
            buf[4] = (byte) (val >> 16 & 0xff);
        }
        if (len4 >= 2) {
            buf[5] = -1;
        }
        if (len4 >= 3) {
            buf[6] = -1;
        }
        BundleUtils.ensure(len4 >= 0, new ErrorMessageSupplier((byte) 4));

        int len = (int) Integer.toUnsignedLong(ByteBuffer.wrap(buf, 0, 4 + len4).order(ByteOrder.BIG_ENDIAN).getInt());
        byte[] arr = new byte[len];
        System.arraycopy(buf, 4, arr, 0, len);

        if (len == 0)
            return;
        byte xs0 = arr[0];
        boolean isNeg = (xs0 & 0x80) == 0x80;
        if (isNeg)
            arr[0] = (byte) (xs0 & 0x7F);
        BigInteger i = new BigInteger(arr);
        if (isNeg)
            i.negate();
    }

    /**
     * Convert byte array to hex representation.
     *
     * @param hashBytes bytes to parse to hex representation
     * @return hex string
     */
    public static String toHex(byte[] hashBytes) {
        StringBuilder builder = new StringBuilder(hashBytes.length << 1);
        for (byte b : hashBytes) {
            char[] digits = {Character.forDigit(b >> 4 & 0xf, 16), Character.forDigit(b & 0xf, 16)};
            builder.append(new String(digits));
        }
        return builder.toString();
    }

    /**
     * Convert a hex encoded string to a byte array.
     *
     * @param s String to parse to bytes
     * @return bytes
     */
    public static byte[] fromHex(String s) {
        if (s.length() % 2 == 1) {
            ErrorThrower.invalidArgument("Invalid hexadecimal String supplied.");
            return null;
        }
        byte[] bytes = new byte[s.length() / 2];
        for (int i = 0; i < s.length(); i += 2) {
            String pair = s.substring(i, i + 2);
            char high = pair.charAt(0);
            int highDigit = Character.digit(high, 16);
            if (highDigit == -1) {
                ErrorThrower.invalidArgument(StringConcat.concat("Invalid Hexadecimal Character: ", high));
                return null;
            }
            char low = pair.charAt(1);
            int lowDigit = Character.digit(low, 16);
            if (lowDigit == -1) {
                ErrorThrower.invalidArgument(StringConcat.concat("Invalid Hexadecimal Character: ", low));
                return null;
            }
            bytes[i / 2] = (byte) ((highDigit << 4) + lowDigit);
        }
        return bytes;
    }

    public static long readUint32LE(ByteBuffer b) {
        return Integer.toUnsignedLong(b.order(ByteOrder.LITTLE_ENDIAN).getInt());
    }

    public static byte[] reverseBytes(byte[] expectedHashBytes) {
        byte[] reverseHashBytes = new byte[expectedHashBytes.length];
        for (int i = 0; i < expectedHashBytes.length; i++) {
            reverseHashBytes[i] = expectedHashBytes[expectedHashBytes.length - 1 - i];
        }
        return reverseHashBytes;
    }

    public static void writeUint32LE(long bffer, ByteArrayOutputStream _buffer) throws IOException {
        final byte[] data = new byte[4];
        putUint32LE(bffer, ByteBuffer.wrap(data));
        _buffer.write(data);
    }

    public static void putUint32LE(final long value, final ByteBuffer b) {
        BundleUtils.ensureOr(value >= 0 && value <= 0xFFFFFFFFL,
                new RangeSupplier(value, (byte) 0));
        b.order(ByteOrder.LITTLE_ENDIAN).putInt((int) value);
    }

    public static void writeUint64LE(final ByteArrayOutputStream buffer, final BigInteger value)
            throws IOException {
        final byte[] data0 = value.toByteArray();
        if (data0.length > 8) {
            CallbackDispatcher2.throwRuntime(
                    "Input too large to encode into a uint64");
        } else {
            byte[] data = reverseBytes(data0);
            buffer.write(data);
            if (data.length < 8)
                for (int i = 0; i < 8 - data.length; i++)
                    buffer.write(0x00);
        }
    }
}
