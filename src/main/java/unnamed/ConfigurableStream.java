/*
 * One class serves several callback and opener interfaces, and a kind byte records which role an
 * instance plays. The single mutable flag, enabled, drives everything that isn't a no-op. It
 * decides accepts, isEnabled and the remoteConfig feature flag. It sets the read size and blob
 * flag in open and whether openInput buffers the stream. Each constructor fixes kind and sets
 * enabled its own way; the bitstream constructor derives it by parsing a frame header. toString
 * only gives custom text for kinds 1 and 3.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.InflaterInputStream;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ConfigurableStream implements EnabledCheck, ProgressSink, MetadataSink, StreamOpener, BlobOpener {
    /**
     * DEFAULT goes through the int constructor with 0, so it has kind 0 and starts disabled.
     */
    public static final ConfigurableStream DEFAULT = new ConfigurableStream(0);
    public static final ConfigurableStream FRAGMENT_TRUE = new ConfigurableStream((byte) 1, true);
    public static final ConfigurableStream FRAGMENT_FALSE = new ConfigurableStream((byte) 1, false);
    /**
     * The REVERSE presets use kind 2, which toString handles with the default Object text.
     */
    public static final ConfigurableStream REVERSE_TRUE = new ConfigurableStream((byte) 2, true);
    public static final ConfigurableStream REVERSE_FALSE = new ConfigurableStream((byte) 2, false);
    public final byte kind;
    public boolean enabled;

    /**
     * Sets enabled by parsing the first up to four bytes of a type 6 or type 3 chunk. It throws
     * GenericException2 whenever the header info names a feature the parse doesn't handle.
     */
    public ConfigurableStream(BitstreamHeader info, EncodedFrame chunk) throws GenericException2 {
        this.kind = (byte) 6;
        byte type = chunk.type;
        ByteBuffer payload = chunk.payload;
        boolean z = (type == (byte) 6) || (type == (byte) 3);
        MoneyFieldUtils.checkCondition(z);
        int count = Math.min(4, payload.remaining());
        byte[] raw = new byte[count];
        // Reading through a read-only duplicate leaves the chunk payload's own position untouched
        // for later readers.
        payload.asReadOnlyBuffer().get(raw);
        BitReader reader = new BitReader(count, raw);
        if (info.shortHeader) {
            throw new GenericException2();
        }
        // A set first bit disables the stream and skips the rest of the parse.
        if (reader.readBit()) {
            this.enabled = false;
        } else {
            int frameType = reader.readBits(2);
            boolean hasFrameSize = reader.readBit();
            if (info.hasPrefix) {
                throw new GenericException2();
            }
            // With no frame-size bit the stream is enabled and nothing further is read.
            if (!hasFrameSize) {
                this.enabled = true;
            } else {
                boolean hasTypedFrame = true;
                // Frame types 0 and 3 don't carry this bit and are treated as having it set.
                if (frameType != 3) {
                    if (frameType != 0) {
                        hasTypedFrame = reader.readBit();
                    }
                }
                reader.skipBit();
                if (!info.hasBand) {
                    throw new GenericException2();
                }
                if (reader.readBit()) {
                    if (!info.hasTail) {
                        throw new GenericException2();
                    }
                    reader.skipBit();
                }
                if (info.hasSpecialFlag) {
                    throw new GenericException2();
                }
                if (frameType != 3) {
                    reader.skipBit();
                }
                reader.skipBits(info.extraBits);

                // Three more bits are skipped only for frame type 1, or type 3 without the
                // typed-frame bit.
                if ((frameType == 2) || (frameType == 0) || hasTypedFrame) {
                } else {
                    reader.skipBits(3);
                }

                // Types 0 and 3 count as 0xFF and so always enable. Other types read an 8-bit
                // value and enable only when it is nonzero. For example, type 1 followed by eight
                // zero bits leaves the stream disabled.
                int effectiveType = (frameType == 3) ? 0xFF : (frameType == 0) ? 0xFF : reader.readBits(8);
                boolean isBridged = effectiveType != 0;
                this.enabled = isBridged;
            }
        }
    }

    public static ConfigurableStream createDisabled() {
        // Kind 11 starts explicitly disabled.
        ConfigurableStream stream = new ConfigurableStream((byte) 11);
        stream.enabled = false;
        return stream;
    }

    @Override
    public final boolean accepts(CheckTarget address) {
        return enabled;
    }

    @Override
    public final void onProgress(int position, int size) {
    }

    @Override
    public final void putMetadata(Map metadata) {
    }

    @Override
    public final Object open(MediaDescriptor descriptions) throws IOException {
        InputStream stream = StateFactory.openStream(descriptions);
        SnapshotBlob blob;
        try {
            if (this.enabled) {
                // When enabled, reading uses 4096 bytes by default. A FileSource narrows this to
                // its file size when that is under 4096, so a 1000-byte file reads 1000. An empty
                // file uses 512.
                int length = 4096;
                if (stream instanceof FileSource) {
                    long fileSize = ((FileSource) stream).getFile().length();
                    if (fileSize == 0L) {
                        length = 512;
                    } else if (fileSize < 4096L) {
                        length = (int) fileSize;
                    }
                }
                blob = SnapshotBlob.of(StreamBytes.readFully(stream, length), true);
            } else {
                // When disabled, 4096 is always used and the blob is flagged false.
                blob = SnapshotBlob.of(StreamBytes.readFully(stream, 4096), false);
            }
        } catch (Throwable th) {
            // The stream is closed on both paths; on failure the pending throwable is passed to
            // closeFinally and then rethrown.
            ComposeRuntime.closeFinally(stream, th);
            throw th;
        }
        ComposeRuntime.closeFinally(stream, null);
        return blob;
    }

    @Override
    public final void applyEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void onStatus(int counter, int error) {
    }

    @Override
    public final Map getFeatureFlags() {
        // Exposes the flag as a one-entry map under the key "remoteConfig".
        return MapsKt.mapOf(TuplesKt.to("remoteConfig", Boolean.valueOf(this.enabled)));
    }

    @Override
    public final void putHeaders(HashMap headers) {
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        if (this.enabled == enabled) {
            return;
        }
        this.enabled = enabled;
    }

    @Override
    public final InputStream openInput(ComponentContainer request) throws IOException {
        InputStream inputStream = ((UriOpener) request.opener).open((Uri) request.uri);
        // Buffering is added only when enabled; otherwise the raw URI stream is used directly.
        if (this.enabled) {
            inputStream = new BufferedInputStream(inputStream);
        }
        // The list holds the stream chain from innermost to outermost, and each wrapper reads from
        // the entry before it.
        ArrayList arrayList = new ArrayList();
        arrayList.add(inputStream);
        ArrayList arrayList2 = (ArrayList) request.transforms;
        if (!arrayList2.isEmpty()) {
            int flags = TransformedStream.DEFAULT_FLAGS;
            ArrayList arrayList3 = new ArrayList();
            Iterator it = arrayList2.iterator();
            while (it.hasNext()) {
                StreamTransform transform = (StreamTransform) it.next();
                transform.getClass();
            }
            TransformedStream transformed = arrayList3.isEmpty() ? null : new TransformedStream(inputStream, arrayList3);
            if (transformed != null) {
                arrayList.add(transformed);
            }
        }
        // Wrap the innermost stream once per listed encoding step.
        ObjectPool it2 = ((ObjectPoolRegistry) request.encodings).listIterator(0);
        while (it2.hasNext()) {
            CompressionStep step = (CompressionStep) it2.next();
            // Each step takes the current last element, so the inflaters nest in list order.
            arrayList.add(new InflaterInputStream((InputStream) ComposeUiHelpers.lastOf(arrayList)));
        }
        // After reversing, index 0 is the outermost wrapper. With two encoding steps the list
        // [raw, inflater1, inflater2] returns inflater2, which reads through inflater1 and then
        // raw. With no steps the base stream is returned.
        Collections.reverse(arrayList);
        return (InputStream) arrayList.get(0);
    }

    @Override public final String toString() {
        switch (this.kind) {
            case 1:
                boolean z = this.enabled;
                StringBuilder sb = new StringBuilder("IncorrectFragmentation{expected=");
                // Kind 1 prints the opposite of enabled as the expected value, so FRAGMENT_TRUE
                // prints expected=false.
                sb.append(true ^ z);
                sb.append("}");
                return sb.toString();

            case 3:
                boolean z2 = this.enabled;
                StringBuilder sb2 = new StringBuilder("Metadata{mIsReversedHorizontal=");
                sb2.append(z2);
                sb2.append(", mIsReversedVertical=");
                sb2.append(false);
                sb2.append(", mLocation=");
                // Kind 3 always reports the vertical flag as false and the location as null; only
                // the horizontal flag reflects enabled.
                sb2.append((Object) null);
                sb2.append("}");
                return sb2.toString();
            default:
                return super.toString();
        }
    }

    public ConfigurableStream(byte kind, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
    }

    public ConfigurableStream(byte kind) {
        this.kind = kind;
    }

    public ConfigurableStream() {
        this.kind = 7;
        // Kind 7 is enabled exactly when QuirkRegistry returns an entry for SurfaceOrderQuirk.
        this.enabled = QuirkRegistry.INSTANCE.get(SurfaceOrderQuirk.class) != null;
    }

    public ConfigurableStream(Context context, Looper looper, Clock2 clock) {
        // Kind 9 leaves enabled at its default of false.
        this.kind = 9;
        new ConfigHolder7(context.getApplicationContext());
        clock.createHandler(looper, null);
        clock.createHandler(Looper.getMainLooper(), null);
    }

    public ConfigurableStream(int type) {
        this.kind = 0;
        // Any nonzero type enables kind 0.
        this.enabled = type != 0;
    }
}
