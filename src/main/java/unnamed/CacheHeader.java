/*
 * Fixed 24-byte file header: version and flags as 4-byte ints, then timestamp and size as 8-byte
 * longs. They pass through Data streams in that order, so the values are big-endian. read and
 * write must keep the same field order. equals and hashCode both compare all four fields.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class CacheHeader {
    public final int version;
    public final int flags;
    public final long timestamp;
    public final long size;

    public CacheHeader(int version, int flags, long timestamp, long size) {
        this.version = version;
        this.flags = flags;
        this.timestamp = timestamp;
        this.size = size;
    }

    public static CacheHeader read(File file) throws IOException {
        FileInputStream fis = new FileInputStream(file);
        try {
            DataInputStream dis = new DataInputStream(fis);
            try {
                // Arguments are evaluated left to right, so the fields are read in the order write
                // stores them. A file shorter than 24 bytes makes a read throw EOFException.
                CacheHeader hd = new CacheHeader(dis.readInt(), dis.readInt(), dis.readLong(), dis.readLong());
                // Both streams are closed on success. On failure, each catch closes its own stream
                // and rethrows.
                dis.close();
                fis.close();
                return hd;
            } catch (Throwable th) {
                dis.close();
                throw th;
            }
        } catch (Throwable th2) {
            fis.close();
            throw th2;
        }
    }

    public final void write(File file) throws IOException {
        // Deletes any old file first and ignores the result; FileOutputStream would truncate an
        // existing file in any case.
        file.delete();
        try (DataOutputStream dos = new DataOutputStream(new FileOutputStream(file))) {
            dos.writeInt(this.version);
            dos.writeInt(this.flags);
            dos.writeLong(this.timestamp);
            dos.writeLong(this.size);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof CacheHeader)) {
            return false;
        }
        CacheHeader cacheHeader = (CacheHeader) obj;
        if (this.flags != cacheHeader.flags || this.timestamp != cacheHeader.timestamp || this.version != cacheHeader.version || this.size != cacheHeader.size) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so equal headers get equal hashes.
        return Objects.hash(Integer.valueOf(this.flags), Long.valueOf(this.timestamp), Integer.valueOf(this.version), Long.valueOf(this.size));
    }
}
