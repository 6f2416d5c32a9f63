/*
 * Stream and network helpers: buffered reading from an InputStream, the byte length for an address
 * family code, a bits-per-second rate from a byte count and a duration in microseconds, and dotted
 * IPv4 formatting.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.RoundingMode;

public abstract class NetUtils {
    public static final int UNSPECIFIED_FAMILY = 0;

    /**
     * Family 1 gives 4 bytes and 2 gives 16; any other code goes to Logger3.fail and yields 0 if
     * that returns.
     */
    public static int addressLength(int i) {
        if (i == 1) {
            return 4;
        }
        if (i == 2) {
            return 16;
        }
        Logger3.fail("unknown address family");
        return 0;
    }

    public static int computeBitrate(long byteCount, long durationUs) {
        if (byteCount > 0 && durationUs > 0) {
            // Computes byteCount*8,000,000/durationUs rounded half up without overflow; 1,000,000
            // bytes over 2,000,000 microseconds gives 4,000,000.
            long d0 = androidx.media3.common.util.Util.scaleLargeValue(byteCount, 8000000L, durationUs, RoundingMode.HALF_UP);
            if (d0 > 0 && d0 <= 2147483647L) {
                return (int) d0;
            }
        }
        // Non-positive input or a result outside the positive int range gives this sentinel.
        return -2147483647;
    }

    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] bArr = new byte[4096];
        while (true) {
            int read = inputStream.read(bArr, 0, 4096);
            if (read < 0) {
                return byteArrayOutputStream.toByteArray();
            }
            byteArrayOutputStream.write(bArr, 0, read);
        }
    }

    /**
     * Returns fewer than i bytes only when the stream ends first.
     */
    public static int readFully(InputStream inputStream, byte[] bArr, int i) throws IOException {
        int i2 = 0;
        while (i2 < i) {
            int read = inputStream.read(bArr, i2, i - i2);
            if (read < 0) {
                return i2;
            }
            i2 += read;
        }
        return i2;
    }

    // Formats the first four bytes as a dotted IPv4 address.
    public static String formatIpv4Address(byte[] bytes) {
        // Masking with 0xff turns a signed byte such as -64 into 192; bytes needs at least four
        // entries.
        return new StringBuffer().append(bytes[0] & 0xff).append(".").append(bytes[1] & 0xff).append(".").append(bytes[2] & 0xff)
                .append(".").append(bytes[3] & 0xff).toString();
    }
}
