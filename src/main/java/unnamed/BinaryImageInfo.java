/*
 * Immutable value for a loaded binary image, made of a base address, a size, a name and an
 * optional uuid. toString, equals and hashCode are all built from those four fields, so equal
 * values hash alike.
 */
package unnamed;

public final class BinaryImageInfo extends BinaryImageBase {

    public final long baseAddress;

    public final long size;

    public final String name;

    public final String uuid;

    public BinaryImageInfo(long baseAddress, long size, String name, String uuid) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        return "BinaryImage{"
                + "baseAddress="
                + baseAddress
                + ", size="
                + size
                + ", name="
                + name
                + ", uuid="
                + uuid
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BinaryImageBase) {
            BinaryImageInfo other = (BinaryImageInfo) o;
            // name is compared with equals and so must be non-null, while uuid may be null on
            // either side and two nulls count as equal.
            return this.baseAddress == other.baseAddress && this.size == other.size && this.name.equals(other.name) && (this.uuid == null ? other.uuid == null : this.uuid.equals(other.uuid));
        }
        return false;
    }

    @Override
    public int hashCode() {
        long h0 = 1 * 1000003L;
        // Folds the long into an int-sized value by XORing its high and low halves, as
        // Long.hashCode does; the final cast keeps only the low 32 bits.
        h0 ^= (this.baseAddress >>> 32) ^ this.baseAddress;
        h0 *= 1000003L;
        h0 ^= (this.size >>> 32) ^ this.size;
        h0 *= 1000003;
        h0 ^= this.name.hashCode();
        h0 *= 1000003;
        // A null uuid adds 0, which keeps the hash consistent with equals.
        h0 ^= this.uuid == null ? 0 : this.uuid.hashCode();
        return (int) h0;
    }
}
