/*
 * Uploads a stream as an HTTP PUT through one shared client with 60-second connect, read and write
 * timeouts and no retry on connection failure. Also holds small byte helpers that split a 64-byte
 * key into two 32-byte halves, narrow a long to int with an overflow check, and concatenate
 * arrays.
 */
package unnamed;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

public class S3Uploader {
    public static final CacheClient HTTP_CLIENT;

    static {
        CacheClientBuilder builder = new CacheClientBuilder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(60L, unit);
        builder.readTimeout(60L, unit);
        builder.writeTimeout(60L, unit);
        // Applies to every request sent through HTTP_CLIENT, since all uploads share this one
        // client.
        builder.retryOnConnectionFailure = false;
        HTTP_CLIENT = new CacheClient(builder);
    }

    // Uploads the stream with a PUT request and returns the request body's result
    public static byte[] upload(String key, InputStream source, long sourceLen,
                                Dispatcher policy, StreamingUpload.ProgressListener listener, CancelSignal cancellationSignal) throws IOException {
        // The body carries the source with its declared length, progress listener and cancellation
        // signal; after a successful response, its result becomes the return value.
        UploadBody requestBody = new UploadBody(source, policy, "application/octet-stream", sourceLen, listener, cancellationSignal, 0L);
        CacheParams params = new CacheParams((byte) 24);
        params.setKey(key);
        params.addHeader("", "public-read");
        // Asks the server to close the connection after this response.
        params.addHeader("Connection", "close");
        params.method("PUT", requestBody);
        SignedRequest request = new SignedRequest(params);

        // Try-with-resources closes the response on success and on failure; a status that is not
        // successful becomes an IOException carrying the response message.
        try (HttpResponse response = FirebasePerfOkHttpClient.execute(new HttpCall(HTTP_CLIENT, request, false))) {
            if (!response.successful) {
                throw new IOException(response.message);
            }

            return requestBody.getResult();
        }
    }

    public static byte[][] splitKey(byte[] key) {
        // The key needs at least 64 bytes, because a shorter one makes arraycopy throw, and bytes
        // past 64 are ignored; bytes 0 to 31 fill the first half and 32 to 63 the second.
        byte[][] arrays = new byte[2][];
        arrays[0] = new byte[32];
        System.arraycopy(key, 0, arrays[0], 0, 32);
        arrays[1] = new byte[32];
        System.arraycopy(key, 32, arrays[1], 0, 32);
        return arrays;
    }

    public static int toIntExact(long value) {
        // For 2147483648 the cast gives -2147483648, which differs from the input, so Errors2.fail
        // is called and 0 is returned.
        int intValue = (int) value;
        if (((long) intValue) != value) {
            Errors2.fail("integer overflow");
            return 0;
        }
        return intValue;
    }

    /**
     * Joins the arrays in argument order, and no arguments gives an empty array; an IOException is
     * logged and yields null.
     */
    public static byte[] concatBytes(byte[]... bytes) {
        try {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            for (byte[] b : bytes) {
                os.write(b);
            }
            return os.toByteArray();
        } catch (IOException e) {
            Logger3.logError(e);
        }
        return null;
    }
}
