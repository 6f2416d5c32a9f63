/*
 * Splits a byte array into Bundles of at most CHUNK_SIZE bytes under the key "bytes", held by a
 * BundleListBinder, and fromBundle joins such chunks read back from a binder into one array. A
 * missing binder, a read failure, a missing chunk or a wrong-sized chunk yields null instead of an
 * exception.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;

import java.util.Arrays;

public final class BundledByteArray {
    public static final int CHUNK_SIZE = BinderChunkConfig.SIZE;

    public final BundleListBinder bundles;

    public BundledByteArray(byte[] bytes) {
        ObjectArrayWriter builder = CueGroup.builder();
        for (int i = 0; i < BinarySearch.ceilDivide(bytes.length, CHUNK_SIZE); i++) {
            Bundle bundle = new Bundle();
            int chunkSize = CHUNK_SIZE;
            // Chunk i covers bytes from i*CHUNK_SIZE up to the smaller of (i+1)*CHUNK_SIZE and the
            // length; with size 4 and 10 bytes that is 0-4, 4-8 and 8-10.
            int offset = i * chunkSize;
            bundle.putByteArray("bytes", Arrays.copyOfRange(bytes, offset, Math.min(offset + chunkSize, bytes.length)));
            builder.add(bundle);
        }
        this.bundles = new BundleListBinder(builder.build());
    }

    public static byte[] fromBundle(Bundle bundle) {
        CueGroup bundleList;
        byte[] chunk;
        IBinder binder = bundle.getBinder(FrameCodec.STATUS_2);
        if (binder == null) {
            return null;
        }
        try {
            bundleList = BundleListBinder.readBundles(binder);
        } catch (RuntimeException e) {
            CommonUtils2.logWarnWithThrowable("BundleableByteArray", "Failed to read byte array from bundle list retriever", e);
            return null;
        }
        if (bundleList.isEmpty()) {
            return BinarySearch.EMPTY_BYTE_ARRAY;
        }
        // The last chunk may be shorter; all earlier chunks must be exactly CHUNK_SIZE long.
        Bundle lastBundle = (Bundle) WalletFilters.lastElement(bundleList);
        byte[] lastChunk = lastBundle.getByteArray("bytes");
        if (lastChunk == null) {
            return null;
        }
        // Size is the tail plus CHUNK_SIZE for each earlier chunk: three chunks of size 4 with a
        // 2-byte tail give 10 bytes, with the tail at offset 8.
        byte[] result = new byte[lastChunk.length + ((bundleList.size() - 1) * CHUNK_SIZE)];
        System.arraycopy(lastChunk, 0, result, (bundleList.size() - 1) * CHUNK_SIZE, lastChunk.length);
        for (int i = 0; i < bundleList.size() - 1; i++) {
            Bundle chunkBundle = (Bundle) bundleList.get(i);
            if ((chunk = chunkBundle.getByteArray("bytes")) == null || chunk.length != CHUNK_SIZE) {
                return null;
            }
            System.arraycopy(chunk, 0, result, CHUNK_SIZE * i, chunk.length);
        }
        return result;
    }
}
