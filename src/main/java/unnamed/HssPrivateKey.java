/*
 * Holds a multi-level private key as a level count, an index, a lifetime, a legacy flag, one key
 * per level and one signature per link between levels. getEncoded writes a version-0 layout that
 * decode reads back. clone round-trips through the two to produce a separate object. Equality and
 * hashing cover every field, including the non-final index.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HssPrivateKey extends yv9 {
    /**
     * Non-final, so a key's equals and hashCode results change when the index is updated.
     */
    public long index = 0;
    public final long lifetime;
    public final boolean legacy;
    public final List lmsKeys;
    public final List lmsSigs;
    public final int levels;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && HssPrivateKey.class == obj.getClass()) {
            HssPrivateKey other = (HssPrivateKey) obj;
            if (this.levels != other.levels || this.legacy != other.legacy || this.lifetime != other.lifetime || this.index != other.index || !this.lmsKeys.equals(other.lmsKeys) || !this.lmsSigs.equals(other.lmsSigs)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final synchronized byte[] getEncoded() {
        BiometricPromptHost encoder = new BiometricPromptHost((byte) 20);
        // Version 0 comes first, and decode rejects any other leading int.
        encoder.writeInt(0);
        encoder.writeInt(this.levels);
        long index = this.index;
        // Each long is written as two ints, high half first, to match the readLong in decode. For
        // example, index 5 is written as 0 and then 5.
        encoder.writeInt((int) (index >>> 32));
        encoder.writeInt((int) index);
        long lifetime = this.lifetime;
        encoder.writeInt((int) (lifetime >>> 32));
        encoder.writeInt((int) lifetime);
        int legacy = this.legacy ? 1 : 0;
        ((ByteArrayOutputStream) encoder.stream).write(legacy);
        for (aw9 key : (List<aw9>) this.lmsKeys) {
            encoder.writeCertificate(key);
        }
        for (cw9 sig : (List<cw9>) this.lmsSigs) {
            encoder.writeCertificate(sig);
        }
        return ((ByteArrayOutputStream) encoder.stream).toByteArray();
    }

    @Override
    public final int hashCode() {
        // Mixes the fields with the multiplier 31. For example, levels 2 with legacy true gives
        // (2*31+1)*31 = 1953 before the lists are added. The longs are folded to ints by xoring
        // their two halves.
        int result = (this.levels * 31 + (this.legacy ? 1 : 0)) * 31;
        int withKeys = (this.lmsKeys.hashCode() + result) * 31;
        int withSigs = (this.lmsSigs.hashCode() + withKeys) * 31;
        long lifetime = this.lifetime;
        long index = this.index;
        return (withSigs + (int) (lifetime ^ (lifetime >>> 32))) * 31 + (int) (index ^ (index >>> 32));
    }

    public HssPrivateKey(int levels, ArrayList keys, ArrayList sigs, long index, long lifetime, boolean legacy) {
        this.levels = levels;
        // The lists are wrapped in read-only views, so the caller's lists still back them.
        this.lmsKeys = Collections.unmodifiableList(keys);
        this.lmsSigs = Collections.unmodifiableList(sigs);
        this.index = index;
        this.lifetime = lifetime;
        this.legacy = legacy;
    }

    @Override
    public final Object clone() {
        try {
            // Any failure goes to CheckHelper.fail, and null is returned.
            return decode(getEncoded());
        } catch (Exception e) {
            CheckHelper.fail(e.getMessage(), e);
            return null;
        }
    }

    /**
     * Accepts an existing key, which is returned as is, a DataInputStream, a byte array or any
     * other InputStream. Byte arrays and other streams end up in the DataInputStream branch.
     */
    public static HssPrivateKey decode(Object obj) throws IOException {
        if (obj instanceof HssPrivateKey) {
            return (HssPrivateKey) obj;
        }
        if (obj instanceof DataInputStream) {
            DataInputStream dataInputStream = (DataInputStream) obj;
            if (dataInputStream.readInt() == 0) {
                int levels = dataInputStream.readInt();
                long index = dataInputStream.readLong();
                long lifetime = dataInputStream.readLong();
                boolean legacy = dataInputStream.readBoolean();
                ArrayList keys = new ArrayList();
                ArrayList sigs = new ArrayList();
                // Reads levels keys, then levels-1 signatures. For example, levels 3 means 3 keys
                // and 2 signatures.
                for (int i = 0; i < levels; i++) {
                    keys.add(aw9.h(obj));
                }
                for (int i = 0; i < levels - 1; i++) {
                    sigs.add(cw9.a(obj));
                }
                return new HssPrivateKey(levels, keys, sigs, index, lifetime, legacy);
            }
            // An unknown version is logged and yields null.
            Logger3.invalid("unknown version for hss private key");
            return null;
        }
        if (obj instanceof byte[]) {
            InputStream stream = null;
            try {
                // The finally block closes the wrapping stream even when parsing throws.
                stream = new DataInputStream(new ByteArrayInputStream((byte[]) obj));
                return decode(stream);
            } finally {
                if (stream != null) {
                    stream.close();
                }
            }
        }
        if (obj instanceof InputStream) {
            // Other streams are read fully into bytes, then parsed through the byte-array branch.
            return decode(StreamUtils.readAll((InputStream) obj));
        }
        // Any other type is logged and yields null.
        Logger3.error(ListUtils.withPrefix(obj, "cannot parse "));
        return null;
    }
}
