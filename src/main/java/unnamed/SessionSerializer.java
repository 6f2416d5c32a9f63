/*
 * Persists SessionData as a UTF-8 string produced by the DEFAULT BaseProcessor with the
 * SessionData serializer. readFrom reads the whole stream and decodes it, createDefault supplies a
 * fresh value built from the encryptor, and writeTo encodes and writes it back.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Unit;
import kotlin.text.Charsets;

public final class SessionSerializer implements ScopeArg {
    public final SessionEncryptor encryptor;

    public SessionSerializer(SessionEncryptor sessionEncryptor) {
        sessionEncryptor.getClass();
        this.encryptor = sessionEncryptor;
    }

    @Override
    public final Object readFrom(FileInputStream fileInputStream) throws ParseException3 {
        try {
            BaseProcessor processor = BaseProcessor.DEFAULT;
            // The whole stream is read into memory before decoding.
            byte[] data = StreamUtils.readBytes(fileInputStream);
            String str = new String(data, Charsets.UTF_8);
            LogTag logTag = processor.logTag;
            return (SessionData) processor.decodeFromString((TypeInfo) SessionData.Companion.serializer(), str);
        } catch (Exception e) {
            // Any failure while reading or decoding is wrapped in ParseException3 with the cause
            // kept.
            throw new ParseException3("Cannot parse session data", e);
        }
    }

    @Override
    public final Object createDefault() {
        // A default session gets a value from encryptor.generate and nulls for its other two
        // fields.
        return new SessionData(encryptor.generate(null), null, null);
    }

    @Override
    public final Unit writeTo(Object obj, WrappedOutputStream wrappedOutputStream) throws IOException {
        BaseProcessor processor = BaseProcessor.DEFAULT;
        // The obj argument must be a SessionData, or this cast throws.
        byte[] bytes = processor.encodeToString((TypeInfo) SessionData.Companion.serializer(), (SessionData) obj).getBytes(Charsets.UTF_8);
        bytes.getClass();
        ((FileOutputStream) wrappedOutputStream.output).write(bytes);
        return Unit.INSTANCE;
    }
}
