/*
 * Bundles many interface implementations into one class that has no instance fields, plus static
 * helpers. As a DRM adapter it cannot open sessions: openSession throws MediaDrmException, most
 * session and key calls throw IllegalStateException, and release, setListener and removeKeys do
 * nothing. It also decides which metadata MIME types are supported and creates the matching
 * parser, writes ByteBuffers to files, looks up KeyFactory instances, turns an injected Executor
 * into a coroutine dispatcher, and registers event encoders. The static helpers build qualified
 * member-name sets and constructor signatures, map integer codes to ErrorCode entries, and hand
 * out doubling bit flags from a shared counter.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import android.media.MediaDrmException;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.KeyFactory;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import kotlinx.coroutines.ExecutorsKt;

/** A dummy {@link MediaDrmAdapter} implementation. */
public class DummyMediaDrm implements MediaDrmAdapter, Converter, CryptoEngineFactory, LongMapper, EncoderConfigurator, ServiceComponentFactory, FileEncoder, SupportChecker {
    /**
     * Mutable static slot; nothing in this class reads or writes it.
     */
    public static SharedHolder holder;
    /**
     * These named instances and fallback are distinct objects of the same field-less class, so
     * they behave identically and differ only by identity.
     */
    public static final DummyMediaDrm dummyCryptoInfo = new DummyMediaDrm();
    public static final DummyMediaDrm dummyDrm = new DummyMediaDrm();
    public static final DummyMediaDrm dummySession = new DummyMediaDrm();
    public static final DummyMediaDrm dummyKeyStore = new DummyMediaDrm();
    public static final DummyMediaDrm dummyExtractor = new DummyMediaDrm();
    public static final DummyMediaDrm dummySink = new DummyMediaDrm();
    public static final DummyMediaDrm dummyLicense = new DummyMediaDrm();
    public static final DummyMediaDrm dummyVisitor = new DummyMediaDrm();
    /**
     * Two TaggedFunction instances that differ only in their tag byte, 26 and 27.
     */
    public static final TaggedFunction firstTagged = new TaggedFunction((byte) 26);
    public static final TaggedFunction secondTagged = new TaggedFunction((byte) 27);
    public static final DefaultState defaultState = new DefaultState();
    public static final DummyMediaDrm fallback = new DummyMediaDrm();

    /** Returns the set of {@code prefix.member} names for the given members. */
    public static LinkedHashSet qualifiedNames(String prefix, String... members) {
        // A LinkedHashSet keeps names in argument order and drops repeats; for example, prefix
        // "java/lang/String" with members "length", "length" and "isEmpty" yields
        // {"java/lang/String.length", "java/lang/String.isEmpty"}.
        LinkedHashSet<String> set = new LinkedHashSet<>();
        for (String member : members) {
            // A new StringBuilder per member starts from the prefix, so no member text carries
            // into the next.
            set.add(new StringBuilder(prefix).append('.').append(member).toString());
        }
        return set;
    }

    /**
     * Prefixes the name with "java/lang/" before delegating, so ("Object", "hashCode") gives
     * {"java/lang/Object.hashCode"}; Arrays.copyOf passes a fresh copy of the varargs array.
     */
    public static LinkedHashSet javaLangNames(String name, String... members) {
        return qualifiedNames("java/lang/".concat(name), Arrays.copyOf(members, members.length));
    }

    /**
     * Same as javaLangNames but under "java/util/"; for example, ("List", "size") gives
     * {"java/util/List.size"}.
     */
    public static LinkedHashSet javaUtilNames(String name, String... members) {
        return qualifiedNames("java/util/".concat(name), Arrays.copyOf(members, members.length));
    }

    /** Returns the current flag and doubles the shared counter for the next call. */
    public static int nextFlag() {
        // The counter doubles on every call: starting at 1, calls return 1, 2, 4 and so on. After
        // 1 << 31 the shift overflows to 0, and from then on every call returns 0.
        int flag = FlagCounter.nextFlag;
        FlagCounter.nextFlag = flag << 1;
        return flag;
    }

    /** Builds constructor signatures for the given parameter descriptors. */
    public static String[] constructorSignatures(String... parameters) {
        // Each parameter string becomes the whole parameter list of one void constructor
        // descriptor; for example, "I" gives "<init>(I)V" and "Ljava/lang/String;J" gives
        // "<init>(Ljava/lang/String;J)V". Empty input gives an empty array.
        ArrayList<String> list = new ArrayList<>(parameters.length);
        int length = parameters.length;
        for (int index = 0; index < length; index++) {
            list.add("<init>(" + parameters[index] + ")V");
        }
        // The zero-length array only supplies the element type; toArray allocates the right-sized
        // result.
        return list.toArray(new String[0]);
    }

    /**
     * Linear scan over ErrorCode.entries that returns the first entry whose code matches. When
     * nothing matches, Failures.raise receives a message built from the code; the null return is
     * reached only if raise returns normally.
     */
    public static ErrorCode forCode(int code) {
        ErrorCodeList entries = ErrorCode.entries;
        IndexedIterator iterator = new IndexedIterator((byte) 0, entries);
        while (iterator.hasNext()) {
            ErrorCode errorCode = (ErrorCode) iterator.next();
            if (code == errorCode.code) {
                return errorCode;
            }
        }
        Failures.raise(Messages.appendInt(code, "Unknown error code: "));
        return null;
    }

    /**
     * Accepts exactly the five MIME types that createDecoder handles. A null sampleMimeType gives
     * false, because a literal's equals(null) is false.
     */
    public final boolean supportsFormat(TrackFormat format) {
        String mimeType = format.sampleMimeType;
        return "application/id3".equals(mimeType) || "application/x-emsg".equals(mimeType) || "application/x-scte35".equals(mimeType)
                || "application/x-icy".equals(mimeType) || "application/vnd.dvb.ait".equals(mimeType);
    }

    @Override
    public final byte[] openSession() throws MediaDrmException {
        // This is the only session call that throws a checked MediaDrmException. The other session
        // and key operations below throw IllegalStateException, since no session id can come from
        // here.
        throw new MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.");
    }

    @Override
    public final Map queryKeyStatus(byte[] sessionId) {
        throw new IllegalStateException();
    }

    @Override
    public final void closeSession(byte[] sessionId) {
        throw new IllegalStateException();
    }

    @Override
    public final byte[] provideKeyResponse(byte[] scope, byte[] response) {
        throw new IllegalStateException();
    }

    @Override
    public final void restoreKeys(byte[] sessionId, byte[] keySetId) {
        throw new IllegalStateException();
    }

    /**
     * release, setListener and removeKeys have empty bodies, so calling them on any instance
     * neither fails nor changes anything.
     */
    @Override
    public final void release() {
        // Do nothing.
    }

    @Override
    public final void setListener(CapabilityRegistry mediaDrmListener) {
        // Do nothing.
    }

    @Override
    public final DrmKeyRequest createKeyRequest(byte[] sessionId) {
        throw new IllegalStateException();
    }

    @Override
    public final int getVersion() {
        // Reports a fixed version of 1.
        return 1;
    }

    @Override
    public final Object checkSupport(SupportRequest uuid, Continuation completion) {
        // Returns Boolean.FALSE directly instead of suspending, so a suspend caller resumes at
        // once with false and completion is never used.
        return Boolean.FALSE;
    }

    @Override
    public final boolean canDecrypt(String mimeType, byte[] data) {
        throw new IllegalStateException();
    }

    @Override
    public final boolean requiresSecureDecoder() {
        return false;
    }

    @Override
    public final TypedBytes createMediaCrypto(byte[] sessionId, List schemeDatas, int uuidAsyncIndex, HashMap propertyArray) {
        throw new IllegalStateException();
    }

    @Override
    public final DrmSessionHandle createDrmSession() {
        throw new IllegalStateException();
    }

    /**
     * Identity mapping: the flags come back unchanged.
     */
    @Override
    public final long apply(long flags) {
        return flags;
    }

    @Override
    public final void removeKeys(byte[] keySetId) {
        // Do nothing.
    }

    @Override
    public final boolean encode(Object data, File file, EncodeOptions options) {
        // A non-ByteBuffer argument fails here with ClassCastException, which the catch below does
        // not handle.
        ByteBuffer buffer = (ByteBuffer) data;
        try {
            BufferUtil.write(buffer, file);
            return true;
        } catch (IOException e) {
            // Only IOException is turned into a false result; it is logged under the
            // ByteBufferEncoder tag when debug logging is enabled for that tag, and any other
            // exception propagates.
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e);
            }
            return false;
        }
    }

    @Override
    public final Object cast(Object value) {
        // The cast fails with ClassCastException for any other type, while null passes through
        // unchanged.
        return (ReadableStream) value;
    }

    /**
     * Either lookup's failure, including NoSuchAlgorithmException, reaches the catch and leaves
     * unwrapped through sneakyThrow.
     */
    @Override
    public final Object getKeyFactory(String algorithm, Provider provider) {
        try {
            if (provider == null) {
                // Use the default provider.
                return KeyFactory.getInstance(algorithm);
            }
            return KeyFactory.getInstance(algorithm, provider);
        } catch (Throwable thrown) {
            // sneakyThrow itself always throws, so this outer throw is never reached; it only lets
            // the catch block end without returning a value.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object createDispatcher(ComponentLookup container) {
        // Looks up the Executor bound under ExecutorQualifier and wraps it with kotlinx
        // ExecutorsKt.from, the JVM name of asCoroutineDispatcher, so coroutines dispatched on the
        // result run on that executor.
        Executor executor = (Executor) container.get(new QualifiedKey(ExecutorQualifier.class, Executor.class));
        return ExecutorsKt.from(executor);
    }

    /**
     * Registers one singleton encoder per event class, 141 registrations in all, in the fixed
     * order shown.
     */
    public final void configure(EncoderRegistry registry) {
        registry.registerEncoder(LogEvent1.class, LogEvent1Encoder.INSTANCE);
        registry.registerEncoder(LogEvent2.class, LogEvent2Encoder.INSTANCE);
        registry.registerEncoder(LogEvent3.class, LogEvent3Encoder.INSTANCE);
        registry.registerEncoder(LogEvent4.class, LogEvent4Encoder.INSTANCE);
        registry.registerEncoder(LogEvent5.class, LogEvent5Encoder.INSTANCE);
        registry.registerEncoder(LogEvent6.class, LogEvent6Encoder.INSTANCE);
        registry.registerEncoder(LogEvent7.class, LogEvent7Encoder.INSTANCE);
        registry.registerEncoder(LogEvent8.class, LogEvent8Encoder.INSTANCE);
        registry.registerEncoder(LogEvent9.class, LogEvent9Encoder.INSTANCE);
        registry.registerEncoder(LogEvent10.class, LogEvent10Encoder.INSTANCE);
        registry.registerEncoder(LogEvent11.class, LogEvent11Encoder.INSTANCE);
        registry.registerEncoder(LogEvent12.class, LogEvent12Encoder.INSTANCE);
        registry.registerEncoder(LogEvent13.class, LogEvent13Encoder.INSTANCE);
        registry.registerEncoder(LogEvent14.class, LogEvent14Encoder.INSTANCE);
        registry.registerEncoder(LogEvent15.class, LogEvent15Encoder.INSTANCE);
        registry.registerEncoder(LogEvent16.class, LogEvent16Encoder.INSTANCE);
        registry.registerEncoder(LogEvent17.class, LogEvent17Encoder.INSTANCE);
        registry.registerEncoder(LogEvent18.class, LogEvent18Encoder.INSTANCE);
        registry.registerEncoder(LogEvent19.class, LogEvent19Encoder.INSTANCE);
        registry.registerEncoder(LogEvent20.class, LogEvent20Encoder.INSTANCE);
        registry.registerEncoder(LogEvent21.class, LogEvent21Encoder.INSTANCE);
        registry.registerEncoder(LogEvent22.class, LogEvent22Encoder.INSTANCE);
        registry.registerEncoder(LogEvent23.class, LogEvent23Encoder.INSTANCE);
        registry.registerEncoder(LogEvent24.class, LogEvent24Encoder.INSTANCE);
        registry.registerEncoder(LogEvent25.class, LogEvent25Encoder.INSTANCE);
        registry.registerEncoder(LogEvent26.class, LogEvent26Encoder.INSTANCE);
        registry.registerEncoder(LogEvent27.class, LogEvent27Encoder.INSTANCE);
        registry.registerEncoder(LogEvent28.class, LogEvent28Encoder.INSTANCE);
        registry.registerEncoder(LogEvent29.class, LogEvent29Encoder.INSTANCE);
        registry.registerEncoder(LogEvent30.class, LogEvent30Encoder.INSTANCE);
        registry.registerEncoder(LogEvent31.class, LogEvent31Encoder.INSTANCE);
        registry.registerEncoder(LogEvent32.class, LogEvent32Encoder.INSTANCE);
        registry.registerEncoder(LogEvent33.class, LogEvent33Encoder.INSTANCE);
        registry.registerEncoder(LogEvent34.class, LogEvent34Encoder.INSTANCE);
        registry.registerEncoder(LogEvent35.class, LogEvent35Encoder.INSTANCE);
        registry.registerEncoder(LogEvent36.class, LogEvent36Encoder.INSTANCE);
        registry.registerEncoder(LogEvent37.class, LogEvent37Encoder.INSTANCE);
        registry.registerEncoder(LogEvent38.class, LogEvent38Encoder.INSTANCE);
        registry.registerEncoder(LogEvent39.class, LogEvent39Encoder.INSTANCE);
        registry.registerEncoder(LogEvent40.class, LogEvent40Encoder.INSTANCE);
        registry.registerEncoder(LogEvent41.class, LogEvent41Encoder.INSTANCE);
        registry.registerEncoder(LogEvent42.class, LogEvent42Encoder.INSTANCE);
        registry.registerEncoder(LogEvent43.class, LogEvent43Encoder.INSTANCE);
        registry.registerEncoder(LogEvent44.class, LogEvent44Encoder.INSTANCE);
        registry.registerEncoder(LogEvent45.class, LogEvent45Encoder.INSTANCE);
        registry.registerEncoder(LogEvent46.class, LogEvent46Encoder.INSTANCE);
        registry.registerEncoder(LogEvent47.class, LogEvent47Encoder.INSTANCE);
        registry.registerEncoder(LogEvent48.class, LogEvent48Encoder.INSTANCE);
        registry.registerEncoder(LogEvent49.class, LogEvent49Encoder.INSTANCE);
        registry.registerEncoder(LogEvent50.class, LogEvent50Encoder.INSTANCE);
        registry.registerEncoder(LogEvent51.class, LogEvent51Encoder.INSTANCE);
        registry.registerEncoder(LogEvent52.class, LogEvent52Encoder.INSTANCE);
        registry.registerEncoder(LogEvent53.class, LogEvent53Encoder.INSTANCE);
        registry.registerEncoder(LogEvent54.class, LogEvent54Encoder.INSTANCE);
        registry.registerEncoder(LogEvent55.class, LogEvent55Encoder.INSTANCE);
        registry.registerEncoder(LogEvent56.class, LogEvent56Encoder.INSTANCE);
        registry.registerEncoder(LogEvent57.class, LogEvent57Encoder.INSTANCE);
        registry.registerEncoder(LogEvent58.class, LogEvent58Encoder.INSTANCE);
        registry.registerEncoder(LogEvent59.class, LogEvent59Encoder.INSTANCE);
        registry.registerEncoder(LogEvent60.class, LogEvent60Encoder.INSTANCE);
        registry.registerEncoder(LogEvent61.class, LogEvent61Encoder.INSTANCE);
        registry.registerEncoder(LogEvent62.class, LogEvent62Encoder.INSTANCE);
        registry.registerEncoder(LogEvent63.class, LogEvent63Encoder.INSTANCE);
        registry.registerEncoder(LogEvent64.class, LogEvent64Encoder.INSTANCE);
        registry.registerEncoder(LogEvent65.class, LogEvent65Encoder.INSTANCE);
        registry.registerEncoder(LogEvent66.class, LogEvent66Encoder.INSTANCE);
        registry.registerEncoder(LogEvent67.class, LogEvent67Encoder.INSTANCE);
        registry.registerEncoder(LogEvent68.class, LogEvent68Encoder.INSTANCE);
        registry.registerEncoder(LogEvent69.class, LogEvent69Encoder.INSTANCE);
        registry.registerEncoder(LogEvent70.class, LogEvent70Encoder.INSTANCE);
        registry.registerEncoder(LogEvent71.class, LogEvent71Encoder.INSTANCE);
        registry.registerEncoder(LogEvent72.class, LogEvent72Encoder.INSTANCE);
        registry.registerEncoder(LogEvent73.class, LogEvent73Encoder.INSTANCE);
        registry.registerEncoder(LogEvent74.class, LogEvent74Encoder.INSTANCE);
        registry.registerEncoder(LogEvent75.class, LogEvent75Encoder.INSTANCE);
        registry.registerEncoder(LogEvent76.class, LogEvent76Encoder.INSTANCE);
        registry.registerEncoder(LogEvent77.class, LogEvent77Encoder.INSTANCE);
        registry.registerEncoder(LogEvent78.class, LogEvent78Encoder.INSTANCE);
        registry.registerEncoder(LogEvent79.class, LogEvent79Encoder.INSTANCE);
        registry.registerEncoder(LogEvent80.class, LogEvent80Encoder.INSTANCE);
        registry.registerEncoder(LogEvent81.class, LogEvent81Encoder.INSTANCE);
        registry.registerEncoder(LogEvent82.class, LogEvent82Encoder.INSTANCE);
        registry.registerEncoder(LogEvent83.class, LogEvent83Encoder.INSTANCE);
        registry.registerEncoder(LogEvent84.class, LogEvent84Encoder.INSTANCE);
        registry.registerEncoder(LogEvent85.class, LogEvent85Encoder.INSTANCE);
        registry.registerEncoder(LogEvent86.class, LogEvent86Encoder.INSTANCE);
        registry.registerEncoder(LogEvent87.class, LogEvent87Encoder.INSTANCE);
        registry.registerEncoder(LogEvent88.class, LogEvent88Encoder.INSTANCE);
        registry.registerEncoder(LogEvent89.class, LogEvent89Encoder.INSTANCE);
        registry.registerEncoder(LogEvent90.class, LogEvent90Encoder.INSTANCE);
        registry.registerEncoder(LogEvent91.class, LogEvent91Encoder.INSTANCE);
        registry.registerEncoder(LogEvent92.class, LogEvent92Encoder.INSTANCE);
        registry.registerEncoder(LogEvent93.class, LogEvent93Encoder.INSTANCE);
        registry.registerEncoder(LogEvent94.class, LogEvent94Encoder.INSTANCE);
        registry.registerEncoder(LogEvent95.class, LogEvent95Encoder.INSTANCE);
        registry.registerEncoder(LogEvent96.class, LogEvent96Encoder.INSTANCE);
        registry.registerEncoder(LogEvent97.class, LogEvent97Encoder.INSTANCE);
        registry.registerEncoder(LogEvent98.class, LogEvent98Encoder.INSTANCE);
        registry.registerEncoder(LogEvent99.class, LogEvent99Encoder.INSTANCE);
        registry.registerEncoder(LogEvent100.class, LogEvent100Encoder.INSTANCE);
        registry.registerEncoder(LogEvent101.class, LogEvent101Encoder.INSTANCE);
        registry.registerEncoder(LogEvent102.class, LogEvent102Encoder.INSTANCE);
        registry.registerEncoder(LogEvent103.class, LogEvent103Encoder.INSTANCE);
        registry.registerEncoder(LogEvent104.class, LogEvent104Encoder.INSTANCE);
        registry.registerEncoder(LogEvent105.class, LogEvent105Encoder.INSTANCE);
        registry.registerEncoder(LogEvent106.class, LogEvent106Encoder.INSTANCE);
        registry.registerEncoder(LogEvent107.class, LogEvent107Encoder.INSTANCE);
        registry.registerEncoder(LogEvent108.class, LogEvent108Encoder.INSTANCE);
        registry.registerEncoder(LogEvent109.class, LogEvent109Encoder.INSTANCE);
        registry.registerEncoder(LogEvent110.class, LogEvent110Encoder.INSTANCE);
        registry.registerEncoder(LogEvent111.class, LogEvent111Encoder.INSTANCE);
        registry.registerEncoder(LogEvent112.class, LogEvent112Encoder.INSTANCE);
        registry.registerEncoder(LogEvent113.class, LogEvent113Encoder.INSTANCE);
        registry.registerEncoder(LogEvent114.class, LogEvent114Encoder.INSTANCE);
        registry.registerEncoder(LogEvent115.class, LogEvent115Encoder.INSTANCE);
        registry.registerEncoder(LogEvent116.class, LogEvent116Encoder.INSTANCE);
        registry.registerEncoder(LogEvent117.class, LogEvent117Encoder.INSTANCE);
        // The 118th registration maps ColorUtils.class rather than a LogEvent class, paired with
        // ColorUtilsEncoder.
        registry.registerEncoder(ColorUtils.class, ColorUtilsEncoder.INSTANCE);
        registry.registerEncoder(LogEvent119.class, LogEvent119Encoder.INSTANCE);
        registry.registerEncoder(LogEvent120.class, LogEvent120Encoder.INSTANCE);
        registry.registerEncoder(LogEvent121.class, LogEvent121Encoder.INSTANCE);
        registry.registerEncoder(LogEvent122.class, LogEvent122Encoder.INSTANCE);
        registry.registerEncoder(LogEvent123.class, LogEvent123Encoder.INSTANCE);
        registry.registerEncoder(LogEvent124.class, LogEvent124Encoder.INSTANCE);
        registry.registerEncoder(LogEvent125.class, LogEvent125Encoder.INSTANCE);
        registry.registerEncoder(LogEvent126.class, LogEvent126Encoder.INSTANCE);
        registry.registerEncoder(LogEvent127.class, LogEvent127Encoder.INSTANCE);
        registry.registerEncoder(LogEvent128.class, LogEvent128Encoder.INSTANCE);
        registry.registerEncoder(LogEvent129.class, LogEvent129Encoder.INSTANCE);
        registry.registerEncoder(LogEvent130.class, LogEvent130Encoder.INSTANCE);
        registry.registerEncoder(LogEvent131.class, LogEvent131Encoder.INSTANCE);
        registry.registerEncoder(LogEvent132.class, LogEvent132Encoder.INSTANCE);
        registry.registerEncoder(LogEvent133.class, LogEvent133Encoder.INSTANCE);
        registry.registerEncoder(LogEvent134.class, LogEvent134Encoder.INSTANCE);
        registry.registerEncoder(LogEvent135.class, LogEvent135Encoder.INSTANCE);
        registry.registerEncoder(LogEvent136.class, LogEvent136Encoder.INSTANCE);
        registry.registerEncoder(LogEvent137.class, LogEvent137Encoder.INSTANCE);
        registry.registerEncoder(LogEvent138.class, LogEvent138Encoder.INSTANCE);
        registry.registerEncoder(LogEvent139.class, LogEvent139Encoder.INSTANCE);
        registry.registerEncoder(LogEvent140.class, LogEvent140Encoder.INSTANCE);
        // The last registration; the registry's handling of a class registered twice is outside
        // this method.
        registry.registerEncoder(LogEvent141.class, LogEvent141Encoder.INSTANCE);
    }

    /**
     * Maps each MIME type supportsFormat accepts to a new parser per call: ait and emsg share
     * TaggedMetadataParser and differ only by tag 0 and 1. A format that supportsFormat accepts
     * therefore always reaches a return here.
     */
    public final MetadataParser createDecoder(TrackFormat format) {
        String mimeType = format.sampleMimeType;
        // The null check must come first, because a switch on a null String throws
        // NullPointerException.
        if (mimeType != null) {
            switch (mimeType) {
                case "application/vnd.dvb.ait":
                    return new TaggedMetadataParser((byte) 0);
                case "application/x-icy":
                    return new IcyMetadataParser();
                case "application/id3":
                    return new Id3MetadataParser(null);
                case "application/x-emsg":
                    return new TaggedMetadataParser((byte) 1);
                case "application/x-scte35":
                    return new Scte35MetadataParser();
                default:
                    break;
            }
        }
        // Unknown or null types end here, and the message includes the rejected type.
        Failures.raise(StringBuilderFactory.concat("Attempted to create decoder for unsupported MIME type: ", mimeType));
        return null;
    }

    /**
     * True only when the runtime class is PlaceholderVariant or one of its subclasses, so it is
     * false for every static instance declared above.
     */
    public boolean isPlaceholder() {
        return this instanceof PlaceholderVariant;
    }

    /**
     * Adds a straight segment along the x axis to (length, 0); center and interpolation do not
     * affect the path.
     */
    public void applyTranslation(float length, float center, float interpolation, EdgePath path) {
        path.lineTo(length, 0.0F);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original Throwable is thrown
        // as-is, even a checked one that the caller never declares.
        throw (T) thrown;
    }
}
