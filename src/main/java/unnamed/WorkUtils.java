/*
 * Static helpers for four separate jobs: checking the content URI trigger worker count before an
 * enqueue, converting key parameter objects into KeyInfo, caching album art in the app cache
 * directory, and adding a remote worker name to work input data. The album art methods chain
 * together: saveAlbumArt builds its file from getAlbumArtCacheDir and albumArtFileName and returns
 * an existing file before decoding anything. sneakyThrow lets saveAlbumArt pass any failure on
 * unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.work.impl.WorkDatabase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.text.Regex;

public abstract class WorkUtils {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Counts the work specs with content URI triggers in the given continuation, adds the count
     * already stored in the database, and logs a message when the sum exceeds 8.
     */
    public static final void checkContentUriWorkerLimit(WorkDatabase workDatabase, DispatcherProvider dispatcherProvider, yam continuation) {
        int x;
        // The getClass calls make null arguments fail with a NullPointerException before any
        // counting.
        workDatabase.getClass();
        dispatcherProvider.getClass();
        ArrayList createListBool = ListFactory.l(new yam[]{continuation});
        int i = 0;
        while (true) {
            if (createListBool.isEmpty()) {
                break;
            }
            // Takes an entry from the work list; the loop ends once the list is empty.
            yam removeLastWorkContinuation = (yam) ListHelpers.z(createListBool);
            List list = removeLastWorkContinuation.d;
            list.getClass();
            if (list.isEmpty()) {
                x = 0;
            } else {
                Iterator it = list.iterator();
                x = 0;
                while (it.hasNext()) {
                    WorkSpecEntry workSpecEntry = (WorkSpecEntry) it.next();
                    // counts workers with content uri triggers, failing on counter overflow
                    if (!((Collection) workSpecEntry.workSpec.constraints.contentUriTriggers).isEmpty() && (x = x + 1) < 0) {
                        ListFactory.o();
                        throw null;
                    }
                }
            }
            // i carries the total across every continuation processed.
            i += x;
        }
        // The database count query runs only when this enqueue adds at least one triggered worker.
        if (i != 0) {
            int intValue = ((Number) DebugFlags.n(workDatabase.workSpecDao().a, true, false, new CountQuery((byte) 11))).intValue();
            // For example, 6 already enqueued plus 3 new gives 9, above 8, so the message built
            // from both counts goes to Logger3.o; 5 plus 3 is exactly 8 and passes.
            if (intValue + i > 8) {
                Logger3.o(HashUtils.n(intValue, i, "Too many workers with contentUriTriggers are enqueued:\ncontentUriTrigger workers limit: 8;\nalready enqueued count: ", ";\ncurrent enqueue operation count: ", ".\nTo address this issue you can: \n1. enqueue less workers or batch some of workers with content uri triggers together;\n2. increase limit via Configuration.Builder.setContentUriTriggerWorkersLimit;\nPlease beware that workers with content uri triggers immediately occupy slots in JobScheduler so no updates to content uris are missed."));
            }
        }
    }

    /**
     * Maps each supported key parameter subtype to a KeyInfo that pairs a KeyDescriptor with a
     * value encoding, testing types in a fixed order so the first matching branch wins. When
     * getEncoded throws, the error goes to Allocator.n and null is returned. Unrecognized types go
     * to PlatformHelper2.failWith.
     */
    public static KeyInfo toKeyInfo(BaseKeyHolder keyParameters) throws IOException {
        if (keyParameters instanceof EncodedKeyHolder) {
            EncodedKeyHolder encodedKeyHolder = (EncodedKeyHolder) keyParameters;
            return new KeyInfo(KeyParsers.d(encodedKeyHolder.i), ArrayUtils3.a(encodedKeyHolder.s));
        } else if (keyParameters instanceof NamedBytesValue) {
            NamedBytesValue namedBytesValue = (NamedBytesValue) keyParameters;
            return new KeyInfo(new KeyDescriptor(KeyKind.NAMED, new PairSequence(KeyParsers.e((String) namedBytesValue.i))), ArrayUtils3.a(namedBytesValue.s));
        } else if (keyParameters instanceof RawBytesKey) {
            RawBytesKey rawBytesKey = (RawBytesKey) keyParameters;
            return new KeyInfo(new KeyDescriptor(KeyKind.PLAIN), ArrayUtils3.a(rawBytesKey.i));
        } else if (keyParameters instanceof EncodableKey) {
            EncodableKey encodableKey = (EncodableKey) keyParameters;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // The four prefix bytes 0,0,0,1 match the layout the TaggedKey branch writes for
            // version 1.
            byteArrayOutputStream.write(0);
            byteArrayOutputStream.write(0);
            byteArrayOutputStream.write(0);
            byteArrayOutputStream.write(1);
            try {
                byteArrayOutputStream.write(encodableKey.getEncoded());
            } catch (Exception e) {
                Allocator.n(e.getMessage(), e);
                return null;
            }
            return new KeyInfo(new KeyDescriptor(KeyTypes.RAW), new BytesValue(byteArrayOutputStream.toByteArray()));
        } else if (keyParameters instanceof TaggedKey) {
            TaggedKey taggedKey = (TaggedKey) keyParameters;
            ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
            int i = taggedKey.version;
            // The version is written big-endian, most significant byte first; version 258 gives
            // bytes 0,0,1,2.
            byteArrayOutputStream2.write((byte) (i >>> 24));
            byteArrayOutputStream2.write((byte) (i >>> 16));
            byteArrayOutputStream2.write((byte) (i >>> 8));
            byteArrayOutputStream2.write((byte) i);
            EncodableKey s = taggedKey.key;
            try {
                byteArrayOutputStream2.write(s.getEncoded());
            } catch (Exception e2) {
                Allocator.n(e2.getMessage(), e2);
                return null;
            }
            return new KeyInfo(new KeyDescriptor(KeyTypes.RAW), new BytesValue(byteArrayOutputStream2.toByteArray()));
        } else if (keyParameters instanceof ExtendedPrivateKey) {
            ExtendedPrivateKey privateKey = (ExtendedPrivateKey) keyParameters;
            // Both parts are encoded first so their combined length can be compared with the full
            // encoding.
            byte[] xBytes = ByteUtils.c(privateKey.x);
            byte[] wBytes = ByteUtils.c(privateKey.w);
            byte[] encoded = privateKey.getEncoded();
            // When getEncoded yields more bytes than x and w combined, the whole encoding is kept
            // as one BytesValue under PACKED_A; with 64 encoded bytes against 32 plus 32 the
            // lengths are equal and the two-part form is used.
            if (encoded.length > xBytes.length + wBytes.length) {
                return new KeyInfo(new KeyDescriptor(PackedKeyTypes.PACKED_A), new BytesValue(encoded));
            }
            return new KeyInfo(new KeyDescriptor(KeyKind.PAIRED, new TypedKeyParams(privateKey.s.b, KeyParsers.g((String) privateKey.i))), new TwoPartBytes(xBytes, wBytes));
        } else if (keyParameters instanceof ExtendedPublicKey) {
            ExtendedPublicKey publicKey = (ExtendedPublicKey) keyParameters;
            byte[] w = publicKey.w;
            byte[] x = publicKey.x;
            byte[] xBytes = ByteUtils.c(x);
            byte[] wBytes = ByteUtils.c(w);
            byte[] encodedValue = publicKey.encodeValue();
            // Same length test for public keys, with PACKED_B; 65 encoded bytes against 32 plus 32
            // picks the packed form.
            if (encodedValue.length > xBytes.length + wBytes.length) {
                return new KeyInfo(new KeyDescriptor(PackedKeyTypes.PACKED_B), new BytesValue(encodedValue));
            } else {
                CurveSpec s2 = publicKey.s;
                return new KeyInfo(new KeyDescriptor(KeyKind.SEQUENCE, new CurveKeyParams(s2.curve, s2.order, KeyParsers.g((String) publicKey.i))), new KSequenceEncoder(ByteUtils.c(x), ByteUtils.c(w)));
            }
        } else if (keyParameters instanceof RangeKey) {
            RangeKey rangeKey = (RangeKey) keyParameters;
            RangeKeyValue rangeKeyValue = new RangeKeyValue(rangeKey.offset, rangeKey.length, rangeKey.bounds, KeyParsers.a((String) rangeKey.i));
            return new KeyInfo(new KeyDescriptor(KeyKind.RANGE), rangeKeyValue);
        } else {
            // If failWith returns, the caller receives null.
            PlatformHelper2.failWith("key parameters not recognized");
            return null;
        }
    }

    /**
     * The name is the album_art_cache_ prefix, the input after the Regex replacement, and a .jpg
     * suffix, so equal inputs map to the same file, which saveAlbumArt relies on to reuse a cached
     * image.
     */
    public static String albumArtFileName(String str) {
        return StringFormat.l("album_art_cache_", new Regex("").replace(str, ""), ".jpg");
    }

    /**
     * Returns the absolute path of the cached album art for a query key. An existing file is
     * reused without looking at imageBytes. With no file and null bytes, a placeholder resource
     * URI is returned. Otherwise the bytes are decoded, compressed by BitmapCompressor.h and
     * written. Every throwable, checked or not, leaves through sneakyThrow.
     */
    public static String saveAlbumArt(String queryString, byte[] imageBytes) throws FileNotFoundException {
        try {
            queryString.getClass();
            File memoryInfo = new File(getAlbumArtCacheDir(), albumArtFileName(queryString));
            // Turning a missing file into null lets the branch below handle the cache hit.
            if (!memoryInfo.exists()) {
                memoryInfo = null;
            }
            if (memoryInfo != null) {
                String absolutePath = memoryInfo.getAbsolutePath();
                absolutePath.getClass();
                return absolutePath;
            } else if (imageBytes == null) {
                return "android.resource://one.mixin.messenger/drawable/ic_music_place_holder";
            } else {
                File file2 = new File(getAlbumArtCacheDir(), albumArtFileName(queryString));
                if (file2.exists()) {
                    file2.delete();
                }
                // decodeByteArray returns null for data it cannot decode; the getClass call then
                // throws a NullPointerException, which the outer catch rethrows.
                Bitmap decodeByteArray = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                decodeByteArray.getClass();
                byte[] compressed = BitmapCompressor.h(decodeByteArray);
                compressed.getClass();
                FileOutputStream openFileOutputStream = new FileOutputStream(file2);
                try {
                    openFileOutputStream.write(compressed);
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        ComposeRuntime.b(openFileOutputStream, e);
                    }
                }
                // Only the success path reaches this close; the failure path goes through the
                // finally block above.
                openFileOutputStream.close();
                String absolutePath2 = file2.getAbsolutePath();
                absolutePath2.getClass();
                return absolutePath2;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Makes sure the cache subdirectory exists. A plain file with the same name is deleted first,
     * because mkdirs cannot create a directory where a file already stands. Any missing
     * directories are then created.
     */
    public static File getAlbumArtCacheDir() {
        Context context = AppContext.Z;
        File cacheDir = AppContextProvider.u().getCacheDir();
        File f = new File(cacheDir, "album_art_cache");
        if (f.isFile()) {
            f.delete();
        }
        if (!f.exists()) {
            f.mkdirs();
        }
        return f;
    }

    /**
     * For work data that has the package name and class name arguments but no remote worker name,
     * builds new input data holding the old entries plus the remote worker name set to
     * sourceElement.c, and returns a copy made by SourceElement.b. Any other element comes back
     * unchanged. list is only checked for null.
     */
    public static final SourceElement withRemoteWorkerName(List list, SourceElement sourceElement) {
        list.getClass();
        boolean hasRemoteWorkerName = sourceElement.e.b("androidx.work.multiprocess.RemoteListenableDelegatingWorker.ARGUMENT_REMOTE_LISTENABLE_WORKER_NAME");
        boolean hasPackageName = sourceElement.e.b("androidx.work.impl.workers.RemoteListenableWorker.ARGUMENT_PACKAGE_NAME");
        boolean hasClassName = sourceElement.e.b("androidx.work.impl.workers.RemoteListenableWorker.ARGUMENT_CLASS_NAME");
        if (!hasRemoteWorkerName && hasPackageName && hasClassName) {
            String str = sourceElement.c;
            DataBuilder p = new DataBuilder((byte) 1);
            InputData inputData = sourceElement.e;
            inputData.getClass();
            p.c(inputData.a);
            p.a.put("androidx.work.multiprocess.RemoteListenableDelegatingWorker.ARGUMENT_REMOTE_LISTENABLE_WORKER_NAME", str);
            InputData inputData2 = new InputData(p.a);
            // The rebuilt input is passed to DataValidator.c before the copy is made.
            DataValidator.c(inputData2);
            return SourceElement.b(sourceElement, null, null, inputData2, 0, 0L, 0, 0, 0L, 0, 33554411);
        }
        return sourceElement;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure the cast to T is not checked at runtime, so the original
        // throwable is thrown as it is and no checked exception has to be declared; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
