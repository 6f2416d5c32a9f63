/*
 * Converts Android bitmaps to and from JSON strings: serialize compresses the bitmap to PNG at
 * quality 100 and hex-encodes the bytes into a JsonScalar, and deserialize hex-decodes a string
 * and rebuilds the bitmap with BitmapFactory.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;

public final class BitmapConverter implements JsonValueSerializer, JsonValueDeserializer {
    @Override
    public final JsonScalar serialize(Object obj, Type type, ServiceHolder3 context) {
        Bitmap bitmap = (Bitmap) obj;
        // These getClass calls are null checks, so a null bitmap, type or context throws
        // NullPointerException before any work starts.
        bitmap.getClass();
        type.getClass();
        context.getClass();
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
        compressFormat.getClass();
        String encoded = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            // A recycled bitmap cannot be compressed, so it is skipped and the returned scalar
            // holds null.
            if (!bitmap.isRecycled()) {
                byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(compressFormat, 100, byteArrayOutputStream);
                byteArrayOutputStream.flush();
                byteArrayOutputStream.close();
                encoded = Hex.encode(byteArrayOutputStream.toByteArray());
            }
        } catch (IOException e) {
            Logger4.Forest.e(e);
        } finally {
            // Runs whether or not compression threw, so the stream is closed on every path; an
            // IOException here is only logged.
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.flush();
                    byteArrayOutputStream.close();
                } catch (IOException e2) {
                    Logger4.Forest.e(e2);
                }
            }
        }
        return new JsonScalar(encoded);
    }

    @Override
    public final Object deserialize(KeyBinding decoderBase, Type type, ValueDeserializer context) {
        decoderBase.getClass();
        type.getClass();
        context.getClass();
        String text = decoderBase.asString();
        // A null string from the binding throws NullPointerException here.
        text.getClass();
        byte[] bytes = Hex.decode(0, text);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // BitmapFactory returns null for bytes it cannot decode, so undecodable input throws
        // NullPointerException here instead of returning null.
        bitmap.getClass();
        return bitmap;
    }
}
