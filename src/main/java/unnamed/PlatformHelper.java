/*
 * Gathers many small stateless implementations behind one class: bitmap creation without reuse,
 * byte-range copying, float-pair scaling, SSL socket class checks, signature lookup, list
 * clearing, arrangement placement and logging callbacks for focus-and-meter results. Shared
 * instances differ only in kind, which changes toString alone; no other method reads it. Two
 * static helpers stand apart. skipField copies one unread protobuf field into an
 * UnknownFieldSetLite, recursing into groups, and unknownFieldsOf supplies the writable set that
 * such skipping fills. packImages turns cues into a marshalled Parcel.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.security.Provider;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.net.ssl.SSLSocket;

public class PlatformHelper implements ItemSource2, ProviderFactory5, kotlin.coroutines.f, PairMatcher,
        Refreshable2, SocketAdapterFactory, MarketScope, VerticalArrangement, ResultCallback10, BitmapPool,
        ByteTransform, ShapeSpec2, UriFetcherFactory, TypedItem, SignatureFactory, ContentScaler,
        DatabaseOpenHelperFactory, ListClearer {
    /**
     * Shared instances; kind only changes what toString returns.
     */
    public static final PlatformHelper KIND_ONE = new PlatformHelper((byte) 1);

    public static final Logger3 INSTANCE = new Logger3((byte) 22);

    public static final PlatformHelper KIND_THREE = new PlatformHelper((byte) 3);
    public static final PlatformHelper KIND_FOUR = new PlatformHelper((byte) 4);
    public static final PlatformHelper KIND_FIVE = new PlatformHelper((byte) 5);
    public static final PlatformHelper KIND_SIX = new PlatformHelper((byte) 6);
    public static final PlatformHelper KIND_SEVEN = new PlatformHelper((byte) 7);
    public static final PlatformHelper KIND_EIGHT = new PlatformHelper((byte) 8);
    public static final PlatformHelper KIND_NINE = new PlatformHelper((byte) 9);
    public static final PlatformHelper KIND_TEN = new PlatformHelper((byte) 10);

    public final byte kind;

    public PlatformHelper(byte b) {
        this.kind = b;
    }

    /**
     * Only an empty set is accepted: if the iterator has any element, the exception from
     * NullChecks.unexpectedElement is thrown.
     */
    public PlatformHelper(Set set) {
        this.kind = (byte) 0;
        Iterator it = set.iterator();
        if (it.hasNext()) {
            throw NullChecks.unexpectedElement(it);
        }
    }

    /**
     * Consumes the field at reader.tag and records it in unknownFields under its original tag. It
     * returns false when a group ends or the input is invalid. The tag splits into field number
     * and wire type, so tag 26 is field 3 with wire type 2.
     */
    public static boolean skipField(int depth, ProtoReader reader, Object unknownFields) throws IOException {
        CodedInput input = (CodedInput) reader.input;
        int tag = reader.tag;
        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;
        // Wire types follow the protobuf encoding: 0 varint, 1 fixed 64-bit, 2 length-delimited, 3
        // group start, 4 group end, 5 fixed 32-bit. Each value is stored under (fieldNumber << 3)
        // | wireType.
        if (wireType == 0) {
            reader.requireWireType(0);
            long value = input.readVarint64();
            ((UnknownFieldSetLite) unknownFields).addField(fieldNumber << 3, value);
            return true;
        } else if (wireType == 1) {
            reader.requireWireType(1);
            long value = input.readFixed64();
            ((UnknownFieldSetLite) unknownFields).addField((fieldNumber << 3) | 1, value);
            return true;
        } else if (wireType == 2) {
            FieldSchemaEntry value = reader.readBytes();
            ((UnknownFieldSetLite) unknownFields).addField((fieldNumber << 3) | 2, value);
            return true;
        } else if (wireType == 3) {
            UnknownFieldSetLite group = UnknownFieldSetLite.newInstance();
            int groupTag = (fieldNumber << 3) | 3;
            int nextDepth = depth + 1;
            // Nesting is capped at 100 groups, so deeply nested input cannot recurse without
            // limit.
            if (nextDepth < 100) {
                // Reads nested fields into the fresh set until nextFieldNumber returns
                // Integer.MAX_VALUE or a nested call returns false. A nested call returns false,
                // for example, when it meets an end-group tag at depth above 0.
                while (true) {
                    int nextField = reader.nextFieldNumber();
                    if (nextField == Integer.MAX_VALUE) {
                        break;
                    }
                    if (!skipField(nextDepth, reader, group)) {
                        break;
                    }
                }
                // After the loop the reader must sit on the matching end-group tag, which is the
                // same field number with wire type 4.
                if (((fieldNumber << 3) | 4) != reader.tag) {
                    ProtoErrors.invalid("Protocol message end-group tag did not match expected tag.");
                    return false;
                }
                // The nested set is marked immutable before it is attached to the parent.
                if (group.mutable) {
                    group.mutable = false;
                }
                ((UnknownFieldSetLite) unknownFields).addField(groupTag, group);
                return true;
            }
            ProtoErrors.invalid("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
            return false;
        } else if (wireType == 4) {
            // Inside a group, an end tag only tells the caller's loop to stop; at depth 0 no group
            // is open, so it is reported as a mismatch.
            if (depth != 0) {
                return false;
            }
            ProtoErrors.invalid("Protocol message end-group tag did not match expected tag.");
            return false;
        } else if (wireType == 5) {
            reader.requireWireType(5);
            int value = input.readFixed32();
            ((UnknownFieldSetLite) unknownFields).addField((fieldNumber << 3) | 5, value);
            return true;
        } else {
            // Wire types 6 and 7 are not defined and are reported as invalid.
            ProtoErrors.invalidWireType();
            return false;
        }
    }

    /**
     * Each cue's bundle gets its bitmap, when present, as PNG bytes. The bundle list and the
     * timestamp go into one Bundle, which is written to a Parcel and marshalled; the Parcel is
     * recycled after its bytes are taken.
     */
    public static byte[] packImages(CueGroup cues, long timestamp) {
        ArrayList arrayList = new ArrayList(cues.size());
        for (StaticLayoutParams cue : (Iterable<StaticLayoutParams>) cues) {
            Bundle bundle = cue.toBundle();
            Bitmap bitmap = cue.bitmap;
            if (bitmap != null) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // checkStateNoFormat receives compress's success flag, so a failed encode is
                // flagged before any bytes are stored.
                MoneyFieldUtils.checkStateNoFormat(bitmap.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream));
                bundle.putByteArray(StaticLayoutParams.BITMAP_BYTES_KEY, byteArrayOutputStream.toByteArray());
            }
            arrayList.add(bundle);
        }
        Bundle bundle2 = new Bundle();
        bundle2.putParcelableArrayList("", arrayList);
        bundle2.putLong("", timestamp);
        Parcel obtain = Parcel.obtain();
        obtain.writeBundle(bundle2);
        byte[] marshall = obtain.marshall();
        obtain.recycle();
        return marshall;
    }

    public static UnknownFieldSetLite unknownFieldsOf(Object obj) {
        GeneratedMessageBase generatedMessageBase = (GeneratedMessageBase) obj;
        UnknownFieldSetLite unknownFieldSetLite = generatedMessageBase.unknownFields;
        // EMPTY is a shared set compared by identity. It is swapped for a new set on the message,
        // so additions go to a set this message owns.
        if (unknownFieldSetLite == UnknownFieldSetLite.EMPTY) {
            unknownFieldSetLite = UnknownFieldSetLite.newInstance();
            generatedMessageBase.unknownFields = unknownFieldSetLite;
        }
        return unknownFieldSetLite;
    }

    @Override
    public final void onSelected(int index) {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final String getLabel() {
        return "unknown";
    }

    /**
     * Reports a size of 1 regardless of the options.
     */
    @Override
    public final int measure(Options options) {
        return 1;
    }

    @Override
    public final float zero() {
        return 0.0f;
    }

    @Override
    public final boolean isConscrypt(SSLSocket sslSocket) {
        return kotlin.text.a.s(sslSocket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
    }

    @Override
    public final UriFetcher newSession(FetchPriority priority, FetchErrorFactory errorFactory) {
        return new UriFetchSession(priority, errorFactory);
    }

    @Override
    public final DatabaseOpenHelper convertState(DatabaseConfig in) {
        // Copies the five config fields into new DatabaseParams.
        return new DatabaseParams(in.context, in.name, in.callback, in.useNoBackupDirectory, in.allowDataLossOnRecovery);
    }

    @Override
    public final TypeBase getType() {
        // Always throws; this interface method must not be called on this type.
        throw new IllegalStateException("This method should not be called");
    }

    // Divides the two floats packed into the second value by those packed into the first.
    @Override
    public final long computeScaleFactor(long srcSize, long dstSize) {
        // Each long packs two floats, the first in the high 32 bits and the second in the low 32.
        // Example: source (2.0, 4.0) and destination (1.0, 1.0) give (0.5, 0.25). The low half is
        // masked so sign extension of a negative float's bits cannot overwrite the high half.
        float scaleX = Float.intBitsToFloat((int) (dstSize >> 32)) / Float.intBitsToFloat((int) (srcSize >> 32));
        float scaleY = Float.intBitsToFloat((int) (dstSize & 0xffffffffL)) / Float.intBitsToFloat((int) (srcSize & 0xffffffffL));
        return (long) Float.floatToRawIntBits(scaleX) << 32 | Float.floatToRawIntBits(scaleY) & 0xffffffffL;
    }

    @Override
    public final Iterable items(Object obj) {
        ColumnRef descriptor = (ColumnRef) obj;
        int i = DescriptorUtils.initFlag;
        Collection overridden = descriptor.getOverridden();
        // Maps each overridden descriptor to its original, in the order getOverridden yields them;
        // the capacity comes from sizeOrDefault with 10 as the fallback.
        ArrayList arrayList = new ArrayList(IterableUtils.sizeOrDefault(overridden, 10));
        for (ColumnRef columnRef : (ArrayList<ColumnRef>) overridden) {
            arrayList.add(columnRef.getOriginal());
        }
        return arrayList;
    }

    @Override
    public final SocketAdapter openSslSocketAdapter(SSLSocket sslSocket) throws NoSuchMethodException {
        Class<?> cls = sslSocket.getClass();
        Class<?> cls2 = cls;
        // Walks up the socket's class chain by simple name; the adapter is built from the matching
        // ancestor, not from the socket's own class.
        while (!cls2.getSimpleName().equals("OpenSSLSocketImpl")) {
            cls2 = cls2.getSuperclass();
            // Running out of superclasses goes to Logger3.fail and returns null.
            if (cls2 == null) {
                Logger3.fail(HashCombiner.prefixed(cls, "No OpenSSLSocketImpl superclass of socket of type "));
                return null;
            }
        }
        return new OpenSslSocketAdapter(cls2);
    }

    @Override
    public final Bitmap getBitmap(int width, int height, Bitmap.Config config) {
        // No pooling happens here: both getters allocate a new bitmap and put recycles the one it
        // receives, so a bitmap must not be used after it is put.
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public final Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void put(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public final byte[] transform(byte[] input, int offset, int length) {
        // copyOfRange takes an exclusive end, hence offset + length; offset 2 with length 3 copies
        // indices 2, 3 and 4.
        return Arrays.copyOfRange(input, offset, length + offset);
    }

    @Override
    public final boolean writeGif(Object obj, File file, Options options) {
        Resource decodedResource = (Resource) obj;
        ImageWrapper imageWrapper = (ImageWrapper) decodedResource.get();
        try {
            // Writes through a read-only view of the decoder's data buffer, which has its own
            // position, so the source buffer's position is left as it was.
            BufferUtil.writeToFile(((ImageHolder) imageWrapper.state.frameLoader).decoder.data.asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e) {
            // Level 5 is Log.WARN. The failure is logged only when that tag allows it, and false
            // is returned either way.
            if (!Log.isLoggable("GifEncoder", 5)) {
                return false;
            }
            Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            return false;
        }
    }

    @Override
    public final UriFetcher defaultSession() {
        // Same as newSession with the default priority and no error factory.
        return new UriFetchSession(FetchPriority.DEFAULT, null);
    }

    @Override
    public final Object getSignature(String algorithm, Provider provider) {
        try {
            // A null provider uses the default provider lookup. Any failure, checked ones
            // included, is rethrown unchecked through rethrowUnchecked, so this method declares no
            // exceptions.
            if (provider == null) {
                return Signature.getInstance(algorithm);
            }
            return Signature.getInstance(algorithm, provider);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    public final TypeBase createProvider(TypeContext kTypeBase, String str, TypeToken typeToken, TypeToken typeToken2) {
        // Each argument is null-checked through getClass before the unconditional exception.
        kTypeBase.getClass();
        str.getClass();
        typeToken.getClass();
        typeToken2.getClass();
        throw new IllegalArgumentException("This method should not be used.");
    }

    /**
     * The argument must be a List; anything else throws ClassCastException.
     */
    @Override
    public final void clear(Object list) {
        ((List) list).clear();
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        // T is erased, so the cast is unchecked and the original throwable propagates unchanged;
        // the RuntimeException return type lets callers write throw rethrowUnchecked(...).
        throw (T) throwable;
    }

    @Override
    public final void applyLayout(androidx.compose.ui.unit.Density density, int i, int[] iArr, int[] iArr2) {
        ArrangementTop.place(i, iArr, iArr2, false);
    }

    @Override
    public final void layoutWithDirection(androidx.compose.ui.unit.Density density, int i, int[] iArr, Density density2, int[] iArr2) {
        // Left-to-right delegates to applyLayout, which passes false as the last placement flag;
        // any other direction calls the same placement with that flag set to true.
        if (density2 == Density.Ltr) {
            applyLayout(density, i, iArr, iArr2);
        } else {
            ArrangementTop.place(i, iArr, iArr2, true);
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onFailure(Throwable t) {
        // Cancellation is logged at debug level with its stack trace; any other failure goes to
        // BinaryFieldMath.logError.
        if (t instanceof CanceledOperationException) {
            Logger4.treeRoot.d("camerax-focusAndMeter onFailure, ".concat(Log.getStackTraceString(t)));
        } else {
            BinaryFieldMath.logError("camerax-focusAndMeter onFailure", t);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // The result is cast and otherwise ignored, so a non-FocusResult value throws
        // ClassCastException.
        FocusResult focusResult = (FocusResult) obj;
    }

    @Override
    public final boolean matches(Object obj, Object obj2) {
        // Equality is reference identity, matching the ReferentialEqualityPolicy name that kind 8
        // reports.
        return obj == obj2;
    }

    @Override
    public final String toString() {
        // Kinds 8 and 14 have fixed names; every other kind uses Object's default.
        switch (this.kind) {
            case 8:
                return "ReferentialEqualityPolicy";
            case 14:
                return "";
            default:
                return super.toString();
        }
    }
}
