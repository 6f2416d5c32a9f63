/*
 * Packs a color into one long and reads it back. The low 6 bits hold an index into
 * ColorSpaces.colorSpaces. With index 0, the upper 32 bits carry 8-bit alpha, red, green and blue;
 * other indices store red, green and blue as 16-bit half floats and alpha as 10 bits. The static
 * getters decode one channel each, describe and toString combine them, and convertTo moves a color
 * into another space through transforms kept in the shared ColorTransformCache.cache map.
 * Instances only wrap a packed value and compare by it.
 */
package unnamed;

public final class Color2 {
    public static final int ColorSpaceNone;
    public static final long Black;
    public static final long Gray;
    public static final long LightGray;
    public static final long White;
    public static final long Red;
    public static final long Blue;
    public static final long Cyan;
    public static final long Transparent;
    public static final long Unspecified;
    public final long value;

    static {
        ColorSpaceNone = 0;
        // The named constants are built once through ColorPacking when the class loads;
        // Transparent packs the int 0 and Unspecified packs all-zero floats into
        // ColorSpaces.unspecified.
        Black = ColorPacking.packLong(4278190080L);
        // packed but not kept
        ColorPacking.packLong(4282664004L);
        Gray = ColorPacking.packLong(4287137928L);
        LightGray = ColorPacking.packLong(4291611852L);
        White = ColorPacking.packLong(4294967295L);
        Red = ColorPacking.packLong(4294901760L);
        ColorPacking.packLong(4278255360L);
        Blue = ColorPacking.packLong(4278190335L);
        ColorPacking.packLong(4294967040L);
        Cyan = ColorPacking.packLong(4278255615L);
        ColorPacking.packLong(4294902015L);
        Transparent = ColorPacking.packInt(0);
        float[] primaries = ColorSpaces.primaries;
        Unspecified = ColorPacking.packFloats(0.0F, 0.0F, 0.0F, 0.0F, ColorSpaces.unspecified);
    }

    public Color2(long j) {
        this.value = j;
    }

    public static final long convertTo(long j, ColorSpace2 colorSpace2) {
        ColorSpace2 source = getColorSpace(j);
        int sourceId = source.id;
        int targetId = colorSpace2.id;
        WeakTransformCache2 weakTransformCache2;
        // A negative id on either side skips the cache and builds a fresh transform on every call.
        if ((sourceId | targetId) < 0) {
            weakTransformCache2 = WalletImportHelper.createColorTransform(source, colorSpace2);
        } else {
            androidx.collection.MutableIntObjectMap cache2 = ColorTransformCache.cache;
            // Each id from 0 to 63 fits in 6 bits, so source 1 and target 2 give key 1 | 128 =
            // 129, one key for each ordered pair.
            int key = sourceId | targetId << 6;
            Object cached = cache2.get(key);
            // On a miss the transform is built once and stored, so later conversions between the
            // same two spaces reuse it.
            if (cached == null) {
                cached = WalletImportHelper.createColorTransform(source, colorSpace2);
                cache2.put(key, cached);
            }
            weakTransformCache2 = (WeakTransformCache2) cached;
        }
        return weakTransformCache2.convertColor(j);
    }

    /**
     * Only alpha changes: the channels are decoded to floats and repacked in the same color space.
     */
    public static long copyWithAlpha(long color, float alpha) {
        float red = getRed(color);
        float green = getGreen(color);
        float blue = getBlue(color);
        ColorSpace2 colorSpace = getColorSpace(color);
        return ColorPacking.packFloats(red, green, blue, alpha, colorSpace);
    }

    public static final float getAlpha(long j) {
        DefaultArgs marker = DefaultArgsMarker.defaults;
        float f;
        float max;
        // Space index 0 keeps alpha in the top byte, so a top byte of 255 reads as 255 / 255 =
        // 1.0; other spaces keep it in bits 6 to 15, divided by 1023.
        if ((63 & j) == 0) {
            f = (float) UnsignedMath.fromUnsigned((j >>> 56) & 255L);
            max = 255.0f;
        } else {
            f = (float) UnsignedMath.fromUnsigned((j >>> 6) & 1023L);
            max = 1023.0f;
        }
        return f / max;
    }

    public static final float getBlue(long j) {
        DefaultArgs marker = DefaultArgsMarker.defaults;
        // For space index 0, blue sits in bits 32 to 39; otherwise its half float occupies bits 16
        // to 31.
        if ((63 & j) == 0) {
            return (float) UnsignedMath.fromUnsigned((j >>> 32) & 255L) / 255.0f;
        }
        // the channel is stored as a 16-bit half float
        short s = (short) ((j >>> 16) & 65535L);
        int sign = 32768 & s;
        int exponent = ((65535 & s) >>> 10) & 31;
        int mantissa = s & 1023;
        int bits;
        // Half-float decoding: exponent 0 with a zero mantissa yields a signed zero, and exponent
        // 31 becomes the float exponent 255 so infinity and NaN carry over. Any other exponent is
        // rebased by 112, the gap between the float bias 127 and the half bias 15, and the 10
        // mantissa bits move up 13 places to fill the float's 23.
        if (exponent == 0) {
            if (mantissa != 0) {
                // subnormal value
                float subnormal = Float.intBitsToFloat(mantissa + 1056964608) - 0.5f;
                if (sign == 0) {
                    return subnormal;
                }
                return -subnormal;
            }
            exponent = 0;
            bits = 0;
        } else {
            bits = mantissa << 13;
            if (exponent == 31) {
                exponent = 255;
                if (bits != 0) {
                    bits |= 4194304;
                }
            } else {
                exponent += 112;
            }
        }
        // The 16-place shift moves the half's sign bit from bit 15 to bit 31.
        return Float.intBitsToFloat(sign << 16 | exponent << 23 | bits);
    }

    public static final ColorSpace2 getColorSpace(long j) {
        float[] primaries = ColorSpaces.primaries;
        DefaultArgs marker = DefaultArgsMarker.defaults;
        // The mask keeps only the 6-bit index, so any packed long selects one of the first 64
        // entries, and the array must be at least that long for every index in use.
        return ColorSpaces.colorSpaces[(int) (j & 63)];
    }

    public static final float getGreen(long j) {
        DefaultArgs marker = DefaultArgsMarker.defaults;
        // Green is in bits 40 to 47 for index 0, and in bits 32 to 47 as a half float otherwise;
        // it is decoded the same way as blue.
        if ((63 & j) == 0) {
            return (float) UnsignedMath.fromUnsigned((j >>> 40) & 255L) / 255.0f;
        }
        // the channel is stored as a 16-bit half float
        short s = (short) ((j >>> 32) & 65535L);
        int sign = 32768 & s;
        int exponent = ((65535 & s) >>> 10) & 31;
        int mantissa = s & 1023;
        int bits;
        if (exponent == 0) {
            if (mantissa != 0) {
                // subnormal value
                float subnormal = Float.intBitsToFloat(mantissa + 1056964608) - 0.5f;
                if (sign == 0) {
                    return subnormal;
                }
                return -subnormal;
            }
            exponent = 0;
            bits = 0;
        } else {
            bits = mantissa << 13;
            if (exponent == 31) {
                exponent = 255;
                if (bits != 0) {
                    bits |= 4194304;
                }
            } else {
                exponent += 112;
            }
        }
        return Float.intBitsToFloat(sign << 16 | exponent << 23 | bits);
    }

    public static final float getRed(long j) {
        DefaultArgs marker = DefaultArgsMarker.defaults;
        long shifted = j >>> 48;
        // After the shift red is the top 16 bits: only their low byte for space index 0, and all
        // 16 as a half float otherwise.
        if ((63 & j) == 0) {
            return (float) UnsignedMath.fromUnsigned(shifted & 255L) / 255.0f;
        }
        // the channel is stored as a 16-bit half float
        short s = (short) (shifted & 65535L);
        int sign = 32768 & s;
        int exponent = ((65535 & s) >>> 10) & 31;
        int mantissa = s & 1023;
        int bits;
        if (exponent == 0) {
            if (mantissa != 0) {
                // subnormal value
                float subnormal = Float.intBitsToFloat(mantissa + 1056964608) - 0.5f;
                if (sign == 0) {
                    return subnormal;
                }
                return -subnormal;
            }
            exponent = 0;
            bits = 0;
        } else {
            bits = mantissa << 13;
            if (exponent == 31) {
                exponent = 255;
                if (bits != 0) {
                    bits |= 4194304;
                }
            } else {
                exponent += 112;
            }
        }
        return Float.intBitsToFloat(sign << 16 | exponent << 23 | bits);
    }

    /**
     * Produces text starting with "Color(" followed by the decoded red, green, blue and alpha
     * floats, then the color space name and a closing parenthesis.
     */
    public static String describe(long j) {
        float red = getRed(j);
        float green = getGreen(j);
        float blue = getBlue(j);
        float alpha = getAlpha(j);
        String name = getColorSpace(j).name;
        StringBuilder m = StringBuilderFactory.startBuilder("Color(", red, ", ", green, ", ");
        m.append(blue);
        m.append(", ");
        m.append(alpha);
        m.append(", ");
        return BuilderFinisher.finish(m, name, ")");
    }

    @Override
    public final boolean equals(Object other) {
        // Equality and hashing use only the packed long, so two colors match exactly when their
        // bits do, color space index included.
        if (other instanceof Color2) {
            return this.value == ((Color2) other).value;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        DefaultArgs marker = DefaultArgsMarker.defaults;
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return describe(this.value);
    }
}
