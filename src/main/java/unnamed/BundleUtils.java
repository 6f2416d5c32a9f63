/*
 * Three groups of helpers: toBundle packs key/value pairs into an Android Bundle by testing each
 * value's runtime type, the ensure methods throw a supplied throwable when a condition is false,
 * and computeVideoConfig shrinks a frame so its longer side is at most 1280 and picks a bitrate
 * for the new size. The methods share no state. Bad input goes to Logger3.fail, after which
 * toBundle and computeVideoConfig return null if that call returns.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;

import java.io.Serializable;
import java.util.function.Supplier;

import kotlin.Pair;

public abstract class BundleUtils {
    public static final FeatureFlag DISABLED = new FeatureFlag(false);

    /**
     * Pairs are applied in order, so a repeated key keeps the last value, and a non-String first
     * element throws ClassCastException. Branch order decides values that match several types:
     * boxed numbers and CharSequence win over Parcelable and Serializable, and arrays are handled
     * before plain Serializable.
     */
    public static final Bundle toBundle(Pair... pairArr) {
        Bundle bundle = new Bundle(pairArr.length);
        for (Pair pair : pairArr) {
            String key = (String) pair.first;
            Object value = pair.second;
            if (value == null) {
                // A null value still creates the key, holding a null String.
                bundle.putString(key, null);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, ((Boolean) value).booleanValue());
            } else if (value instanceof Byte) {
                bundle.putByte(key, ((Number) value).byteValue());
            } else if (value instanceof Character) {
                bundle.putChar(key, ((Character) value).charValue());
            } else if (value instanceof Double) {
                bundle.putDouble(key, ((Number) value).doubleValue());
            } else if (value instanceof Float) {
                bundle.putFloat(key, ((Number) value).floatValue());
            } else if (value instanceof Integer) {
                bundle.putInt(key, ((Number) value).intValue());
            } else if (value instanceof Long) {
                bundle.putLong(key, ((Number) value).longValue());
            } else if (value instanceof Short) {
                bundle.putShort(key, ((Number) value).shortValue());
            } else if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle) value);
            } else if (value instanceof CharSequence) {
                bundle.putCharSequence(key, (CharSequence) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof boolean[]) {
                bundle.putBooleanArray(key, (boolean[]) value);
            } else if (value instanceof byte[]) {
                bundle.putByteArray(key, (byte[]) value);
            } else if (value instanceof char[]) {
                bundle.putCharArray(key, (char[]) value);
            } else if (value instanceof double[]) {
                bundle.putDoubleArray(key, (double[]) value);
            } else if (value instanceof float[]) {
                bundle.putFloatArray(key, (float[]) value);
            } else if (value instanceof int[]) {
                bundle.putIntArray(key, (int[]) value);
            } else if (value instanceof long[]) {
                bundle.putLongArray(key, (long[]) value);
            } else if (value instanceof short[]) {
                bundle.putShortArray(key, (short[]) value);
            } else if (value instanceof Object[]) {
                // For object arrays the element type decides: String is tested before CharSequence
                // so String[] uses putStringArray, and an array of other Serializable elements is
                // stored whole as one Serializable.
                Class<?> componentType = value.getClass().getComponentType();
                if (Parcelable.class.isAssignableFrom(componentType)) {
                    bundle.putParcelableArray(key, (Parcelable[]) value);
                } else if (String.class.isAssignableFrom(componentType)) {
                    bundle.putStringArray(key, (String[]) value);
                } else if (CharSequence.class.isAssignableFrom(componentType)) {
                    bundle.putCharSequenceArray(key, (CharSequence[]) value);
                } else if (Serializable.class.isAssignableFrom(componentType)) {
                    bundle.putSerializable(key, (Serializable) value);
                } else {
                    // One unsupported entry abandons the whole bundle, not just its key.
                    Logger3.fail(StringHelpers.concat("Illegal value array type ", componentType.getCanonicalName(), " for key \"", key, "\""));
                    return null;
                }
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            } else if (value instanceof IBinder) {
                bundle.putBinder(key, (IBinder) value);
            } else if (value instanceof Size) {
                bundle.putSize(key, (Size) value);
            } else if (value instanceof SizeF) {
                bundle.putSizeF(key, (SizeF) value);
            } else {
                Logger3.fail(StringHelpers.concat("Illegal value type ", value.getClass().getCanonicalName(), " for key \"", key, "\""));
                return null;
            }
        }
        return bundle;
    }

    /**
     * The supplier runs only when condition is false; its result is cast to Throwable and thrown,
     * and the catch passes it on unchanged through sneakyThrow, so checked exceptions escape
     * undeclared. A null or non-Throwable result ends as a NullPointerException or
     * ClassCastException, rethrown the same way.
     */
    public static void ensure(boolean condition, Supplier supplier) {
        try {
            if (!condition) {
                throw (Throwable) supplier.get();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The four wrappers differ only in the supplier they pass; the byte argument selects its
     * variant.
     */
    public static void ensureState(boolean condition) {
        ensure(condition, new ErrorMessageSupplier((byte) 21));
    }

    public static void ensureOr(boolean condition, Supplier supplier) {
        ensure(condition, new WrappedErrorSupplier(supplier, (byte) 1));
    }

    public static void ensureFlag(boolean condition) {
        ensure(condition, new ErrorMessageSupplier((byte) 16));
    }

    public static void ensureSupplied(boolean condition, Supplier supplier) {
        ensure(condition, new WrappedErrorSupplier(supplier, (byte) 0));
    }

    /**
     * Example for 1920x1080 at 8,000,000: scale is 1280/1920, giving 1280x720; the smaller side
     * 720 picks a cap of 2,600,000 with both factors 1; scaledBitrate is 8,000,000/1.5 =
     * 5,333,333, targetBitrate is 2,260,000 because 1280*720 equals 921600, and the result is
     * min(2,600,000, 5,333,333) = 2,600,000. A non-positive width or height fails the requirement.
     */
    public static VideoConfig2 computeVideoConfig(int width, int height, int bitrate) {
        if (width > 0 && height > 0) {
            float maxScale = 1280.0f / Math.max(width, height);
            float bitrateFactor = 1.0f;
            // Scale is capped at 1, so a frame whose longer side is 1280 or less keeps about its
            // size and, given a positive bitrate, keeps that bitrate.
            float scale = Math.min(1.0f, maxScale);
            float widthF = width;
            // Halving, rounding and shifting left by one makes each side even.
            int scaledWidth = MathUtils.round(widthF * scale / 2.0f) << 1;
            float heightF = height;
            int scaledHeight = MathUtils.round(heightF * scale / 2.0f) << 1;
            if (bitrate <= 0) {
                // A non-positive bitrate becomes 921600 whether or not the frame was scaled.
                bitrate = 921600;
            } else if (scale < 1.0f) {
                int minSide = Math.min(scaledHeight, scaledWidth);
                int maxBitrate;
                float qualityFactor;
                if (minSide >= 1080) {
                    maxBitrate = 6800000;
                    qualityFactor = 1.0f;
                } else if (minSide < 720) {
                    if (minSide >= 480) {
                        maxBitrate = 1000000;
                        bitrateFactor = 0.75f;
                        qualityFactor = 0.9f;
                    } else {
                        maxBitrate = 750000;
                        bitrateFactor = 0.6f;
                        qualityFactor = 0.7f;
                    }
                } else {
                    maxBitrate = 2600000;
                    qualityFactor = 1.0f;
                }
                // The input bitrate is divided by the smaller shrink ratio of the two sides, then
                // multiplied by bitrateFactor, which is below 1 only when the smaller side is
                // under 720.
                int scaledBitrate = (int) (bitrate / Math.min(heightF / scaledHeight, widthF / scaledWidth) * bitrateFactor);
                int targetBitrate = (int) ((int) (qualityFactor * 2E06f * 1.13f) / (921600.0f / (scaledWidth * scaledHeight)));
                // An input at or above the target is clamped between target and cap; one below the
                // target takes scaledBitrate with no cap.
                bitrate = bitrate >= targetBitrate ? Math.min(maxBitrate, Math.max(scaledBitrate, targetBitrate)) : scaledBitrate;
            }
            return new VideoConfig2(scaledWidth, scaledHeight, bitrate);
        }
        Logger3.fail("Failed requirement.");
        return null;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
