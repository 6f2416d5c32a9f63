/*
 * Raw memory accessor over sun.misc.Unsafe. Doubles and floats are stored as their long or int bit
 * patterns, and booleans and bytes go through UnsafeMemory helpers chosen by the
 * UnsafeMemory.bigEndian flag. The getters and putByte/putBoolean take the offset before the
 * object, while putDouble and putFloat take the object first, so callers must match each
 * signature.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeAccessor extends RawMemoryAccessor {
    public final byte mode;

    public UnsafeAccessor(Unsafe unsafe, byte mode) {
        // The superclass always receives 4 whatever mode is passed, and mode is kept here for the
        // switches below.
        super(unsafe, (byte) 4);
        this.mode = mode;
    }

    @Override // unnamed.RawMemoryAccessor
    public final double getDouble(long j, Object obj) {
        switch (this.mode) {
            case 0:
                // Reads the 8 bytes at offset j of obj as a long and reinterprets the bits, so a
                // value written by putDouble reads back unchanged.
                return Double.longBitsToDouble(this.unsafe.getLong(obj, j));
            default:
                return Double.longBitsToDouble(this.unsafe.getLong(obj, j));
        }
    }

    @Override // unnamed.RawMemoryAccessor
    public final float getFloat(long j, Object obj) {
        switch (this.mode) {
            case 0:
                // Same as getDouble but with 4 bytes and int bits.
                return Float.intBitsToFloat(this.unsafe.getInt(obj, j));
            default:
                return Float.intBitsToFloat(this.unsafe.getInt(obj, j));
        }
    }

    @Override // unnamed.RawMemoryAccessor
    public final void putBoolean(long j, Object obj, boolean z) {
        switch (this.mode) {
            case 0:
                if (UnsafeMemory.bigEndian) {
                    // Stores true as byte 1 and false as byte 0.
                    UnsafeMemory.putByteBigEndian(j, obj, z ? (byte) 1 : (byte) 0);
                    return;
                } else {
                    UnsafeMemory.putByteLittleEndian(j, obj, z ? (byte) 1 : (byte) 0);
                    return;
                }
            default:
                if (UnsafeMemory.bigEndian) {
                    UnsafeMemory.putByteBigEndian(j, obj, z ? (byte) 1 : (byte) 0);
                    return;
                } else {
                    UnsafeMemory.putByteLittleEndian(j, obj, z ? (byte) 1 : (byte) 0);
                    return;
                }
        }
    }

    @Override // unnamed.RawMemoryAccessor
    public final void putByte(long j, Object obj, byte b) {
        switch (this.mode) {
            case 0:
                if (UnsafeMemory.bigEndian) {
                    UnsafeMemory.putByteBigEndian(j, obj, b);
                    return;
                } else {
                    UnsafeMemory.putByteLittleEndian(j, obj, b);
                    return;
                }
            default:
                if (UnsafeMemory.bigEndian) {
                    UnsafeMemory.putByteBigEndian(j, obj, b);
                    return;
                } else {
                    UnsafeMemory.putByteLittleEndian(j, obj, b);
                    return;
                }
        }
    }

    @Override // unnamed.RawMemoryAccessor
    public final void putDouble(Object obj, long j, double d) {
        switch (this.mode) {
            case 0:
                // doubleToLongBits collapses every NaN to one canonical pattern, so a NaN payload
                // is not preserved, though the value still reads back as NaN.
                this.unsafe.putLong(obj, j, Double.doubleToLongBits(d));
                return;
            default:
                this.unsafe.putLong(obj, j, Double.doubleToLongBits(d));
                return;
        }
    }

    @Override // unnamed.RawMemoryAccessor
    public final void putFloat(Object obj, long j, float f) {
        switch (this.mode) {
            case 0:
                // floatToIntBits collapses every NaN the same way, so a float NaN also loses its
                // payload.
                this.unsafe.putInt(obj, j, Float.floatToIntBits(f));
                return;
            default:
                this.unsafe.putInt(obj, j, Float.floatToIntBits(f));
                return;
        }
    }

    @Override // unnamed.RawMemoryAccessor
    public final boolean getBoolean(long j, Object obj) {
        switch (this.mode) {
            case 0:
                // Chooses the read helper by the same flag that putBoolean uses to choose its
                // write helper.
                return UnsafeMemory.bigEndian ? UnsafeMemory.getBooleanBigEndian(j, obj) : UnsafeMemory.getBooleanLittleEndian(j, obj);
            default:
                return UnsafeMemory.bigEndian ? UnsafeMemory.getBooleanBigEndian(j, obj) : UnsafeMemory.getBooleanLittleEndian(j, obj);
        }
    }
}
