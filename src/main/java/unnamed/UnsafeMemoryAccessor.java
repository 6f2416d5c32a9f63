/*
 * MemoryAccessor that reads and writes raw values on an object at a given offset. Byte and boolean
 * access go through MemoryUtil, using the variant for the platform's byte order. Float and double
 * access go through Unsafe's int and long calls on the values' bit patterns.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
    public final byte mode;

    @Override
    public final void putByte(long j, Object obj, byte b) {
        switch (this.mode) {
            case 0:
                // IS_BIG_ENDIAN picks the MemoryUtil variant that matches the platform's byte
                // order for a one-byte store at offset j.
                if (MemoryUtil.IS_BIG_ENDIAN) {
                    MemoryUtil.putByteBigEndian(j, obj, b);
                    return;
                } else {
                    MemoryUtil.putByteLittleEndian(j, obj, b);
                    return;
                }
            default:
                if (MemoryUtil.IS_BIG_ENDIAN) {
                    MemoryUtil.putByteBigEndian(j, obj, b);
                    return;
                } else {
                    MemoryUtil.putByteLittleEndian(j, obj, b);
                    return;
                }
        }
    }

    @Override
    public final boolean getBoolean(long j, Object obj) {
        switch (this.mode) {
            case 0:
                // Reads one byte at offset j through the MemoryUtil variant for the platform's
                // byte order.
                return MemoryUtil.IS_BIG_ENDIAN ? MemoryUtil.getBooleanBigEndian(j, obj) : MemoryUtil.getBooleanLittleEndian(j, obj);
            default:
                return MemoryUtil.IS_BIG_ENDIAN ? MemoryUtil.getBooleanBigEndian(j, obj) : MemoryUtil.getBooleanLittleEndian(j, obj);
        }
    }

    @Override
    public final void putBoolean(long j, Object obj, boolean z) {
        switch (this.mode) {
            case 0:
                if (MemoryUtil.IS_BIG_ENDIAN) {
                    // A boolean is stored as one byte: 1 for true, 0 for false.
                    MemoryUtil.putByteBigEndian(j, obj, z ? (byte) 1 : 0);
                    return;
                } else {
                    MemoryUtil.putByteLittleEndian(j, obj, z ? (byte) 1 : 0);
                    return;
                }
            default:
                if (MemoryUtil.IS_BIG_ENDIAN) {
                    MemoryUtil.putByteBigEndian(j, obj, z ? (byte) 1 : 0);
                    return;
                } else {
                    MemoryUtil.putByteLittleEndian(j, obj, z ? (byte) 1 : 0);
                    return;
                }
        }
    }

    @Override
    public final float getFloat(long j, Object obj) {
        switch (this.mode) {
            case 0:
                // The float is read from its raw 32-bit pattern. For example, the int 0x3F800000
                // reads back as 1.0f.
                return Float.intBitsToFloat(this.unsafe.getInt(obj, j));
            default:
                return Float.intBitsToFloat(this.unsafe.getInt(obj, j));
        }
    }

    @Override
    public final void putFloat(Object obj, long j, float f) {
        switch (this.mode) {
            case 0:
                // The object comes before the offset here, the reverse of getFloat. floatToIntBits
                // turns every NaN into one canonical pattern before the store.
                this.unsafe.putInt(obj, j, Float.floatToIntBits(f));
                return;
            default:
                this.unsafe.putInt(obj, j, Float.floatToIntBits(f));
                return;
        }
    }

    @Override
    public final double getDouble(long j, Object obj) {
        switch (this.mode) {
            case 0:
                // The double is read from its 64-bit pattern. For example, 0x3FF0000000000000
                // reads back as 1.0.
                return Double.longBitsToDouble(this.unsafe.getLong(obj, j));
            default:
                return Double.longBitsToDouble(this.unsafe.getLong(obj, j));
        }
    }

    @Override
    public final void putDouble(Object obj, long j, double d) {
        switch (this.mode) {
            case 0:
                // The object comes before the offset, as in putFloat. doubleToLongBits turns every
                // NaN into one canonical pattern.
                this.unsafe.putLong(obj, j, Double.doubleToLongBits(d));
                return;
            default:
                this.unsafe.putLong(obj, j, Double.doubleToLongBits(d));
                return;
        }
    }

    /**
     * The superclass always receives the byte 3, whatever b is, and b is kept as mode.
     */
    public UnsafeMemoryAccessor(Unsafe unsafe, byte b) {
        super(unsafe, (byte) 3);
        this.mode = b;
    }
}
