/*
 * Groups unrelated static helpers. The Bundle lookups call PermissionChecker.failMissing when a
 * required value is absent. A text helper strips one bracket pair, normalizes the text and hands
 * it to a callback one code point at a time. The rest is modular arithmetic on five 32-bit limbs,
 * least significant first: multiply and square produce a ten-limb product, reduceModular folds it
 * back to five limbs, and reduceCarry absorbs the last carry.
 */
package unnamed;

import kotlin.reflect.KClass;

import kotlinx.serialization.descriptors.SerialDescriptor;

import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;

public abstract class BundleAndFieldUtils {
  public static final int[] limbsModulus = {0x7FFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF};
  public static final int[] limbsDivisor = {0x00000001, 0x40000001, 0x00000000, 0x00000000, 0x00000000, 0xFFFFFFFE, 0xFFFFFFFE, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF};
  public static final int[] limbsOffset = {0xFFFFFFFF, 0xBFFFFFFE, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0x00000001, 0x00000001};

  /**
   * Each delimiter supplies an opening char at index 0 and a closing char at index 1. The first
   * pair matching both ends removes one char from each end, so "<a>" becomes "a". Empty input, or
   * input with no matching pair, comes back unchanged.
   */
  public static CharSequence stripDelimiters(CharSequence charSequence, String... delimiters) {
    if (charSequence.length() != 0) {
      for (String delim : delimiters) {
        if (charSequence.charAt(0) == delim.charAt(0) && charSequence.charAt(charSequence.length() - 1) == delim.charAt(1)) {
          return charSequence.subSequence(1, charSequence.length() - 1);
        }
      }
    }
    return charSequence;
  }

  public static final boolean hasBundleKey(String key, Bundle bundle) {
    key.getClass();
    return bundle.containsKey(key);
  }

  public static final KClass unwrapSource(SerialDescriptor sourceDesc) {
    sourceDesc.getClass();
    if (sourceDesc instanceof PrimitiveDescriptor) {
      return null;
    }
    if (sourceDesc instanceof NullableSerialDescriptor) {
      return unwrapSource(((NullableSerialDescriptor)sourceDesc).original);
    }
    return null;
  }

  public static final int getRequiredInt(String key, Bundle bundle) {
    // getInt returns the default for a missing key, so a second probe with another default tells a
    // stored MIN_VALUE from a missing key. A stored MIN_VALUE yields MIN_VALUE twice and is
    // returned; a missing key yields MIN_VALUE, then MAX_VALUE, and fails.
    int firstVal = bundle.getInt(key, Integer.MIN_VALUE);
    if (firstVal == Integer.MIN_VALUE) {
      int secondVal = bundle.getInt(key, Integer.MAX_VALUE);
      if (secondVal == Integer.MAX_VALUE) {
        PermissionChecker.failMissing(key);
        // If failMissing returns, throw null raises NullPointerException, so this path never
        // returns normally.
        throw null;
      }
    }
    return firstVal;
  }

  public static final ArrayList getRequiredParcelableList(String key, Bundle bundle) {
    Class<?> clazz = AnnotationTypes.toJavaClass(ReflectionRegistry.FACTORY.createKClass(Bundle.class));
    ArrayList list;
    if (Build.VERSION.SDK_INT >= 34) {
      list = CompatUtils.getParcelableArrayListCompat(bundle, key, clazz);
    } else {
      list = bundle.getParcelableArrayList(key);
    }
    if (list == null) {
      PermissionChecker.failMissing(key);
      throw null;
    }
    return list;
  }

  public static final boolean isNullBundleValue(String key, Bundle bundle) {
    key.getClass();
    // True only when the key exists and maps to null; an absent key gives false.
    return hasBundleKey(key, bundle) && bundle.get(key) == null;
  }

  public static void multiplyModular(int[] a, int[] b, int[] z) {
    int[] wide = new int[10];
    WalletComposablesKt.multiply(a, b, wide);
    reduceModular(wide, z);
  }

  public static String toCodePointString(CharSequence seq, boolean caseSensitive) {
    seq.getClass();
    String normalized = TextNormalizer.normalize(stripDelimiters(seq, "<>"), true, caseSensitive);
    StringBuilder sb = new StringBuilder();
    PathBuilder2 appendCodePoint = new PathBuilder2((byte) 20, sb);
    normalized.getClass();
    int i = 0;
    while (i < normalized.length()) {
      char high = normalized.charAt(i);
      int codePoint;
      if (Character.isHighSurrogate(high) && (i + 1) < normalized.length()) {
        // Subtracting 56613888 removes both surrogate bases and adds 0x10000 in one step; for
        // example, 0xD83D followed by 0xDE00 gives 0x1F600.
        char low = normalized.charAt(i + 1);
        if (Character.isLowSurrogate(low)) {
          // combine the surrogate pair into one code point
          codePoint = (high << 10) + low - 56613888;
        } else {
          codePoint = high;
        }
      } else {
        codePoint = high;
      }
      appendCodePoint.invoke(codePoint);
      // Only a combined pair reaches 65536 or more, so an unpaired surrogate advances one char and
      // is passed on as it is.
      i += (codePoint >= 65536 ? 2 : 1);
    }
    return sb.toString();
  }

  public static void reduceModular(int[] w, int[] z) {
    long w5 = w[5] & 0xFFFFFFFFL;
    long w6 = w[6] & 0xFFFFFFFFL;
    long w7 = w[7] & 0xFFFFFFFFL;
    long w8 = w[8] & 0xFFFFFFFFL;
    long w9 = w[9] & 0xFFFFFFFFL;

    // Adding a high limb once, plus once shifted left by 31, multiplies it by 2^31 + 1 onto the
    // matching low limb, and the overflow moves up through c. The sum can pass 2^63, so >>> reads
    // c as unsigned.
    long c = (w[0] & 0xFFFFFFFFL) + w5 + (w5 << 31);
    z[0] = (int)c;
    c >>>= 32;
    c += (w[1] & 0xFFFFFFFFL) + w6 + (w6 << 31);
    z[1] = (int)c;
    c >>>= 32;
    c += (w[2] & 0xFFFFFFFFL) + w7 + (w7 << 31);
    z[2] = (int)c;
    c >>>= 32;
    c += (w[3] & 0xFFFFFFFFL) + w8 + (w8 << 31);
    z[3] = (int)c;
    c >>>= 32;
    c += (w[4] & 0xFFFFFFFFL) + w9 + (w9 << 31);
    z[4] = (int)c;
    c >>>= 32;

    reduceCarry(z, (int)c);
  }

  public static void reduceCarry(int[] scalar, int carry) {
    if (carry != 0) {
      // The carry is multiplied by 2147483649, the same 2^31 + 1 factor, and added into limbs 0
      // and 1. Only a carry left after that goes to carryShift, and a nonzero result from it leads
      // to the correction and an early return.
      long c = (carry & 0xFFFFFFFFL) * 2147483649L + (scalar[0] & 0xFFFFFFFFL);
      scalar[0] = (int)c;
      c >>>= 32;
      c += (scalar[1] & 0xFFFFFFFFL);
      scalar[1] = (int)c;
      c >>>= 32;
      if (c != 0L ? FieldOps.carryShift(5, 2, scalar) != 0 : false) {
        FieldOps.addToLimb(5, -2147483647, scalar);
        return;
      }
    }
    // A value at or above limbsModulus must share its all-ones top limb, so this test skips the
    // full compare in every other case.
    if (scalar[4] == -1) {
      if (WalletComposablesKt.isGreaterOrEqual(scalar, limbsModulus)) {
        FieldOps.addToLimb(5, -2147483647, scalar);
      }
    }
  }

  public static void squareModular(int[] src, int[] dst) {
    int[] wide = new int[10];
    WalletComposablesKt.square(src, wide);
    reduceModular(wide, dst);
  }

  /**
   * Squares n times, feeding dst back in as the next input: n = 3 gives three squarings. An n of 0
   * or less still squares once, because the check follows the first reduction.
   */
  public static void squareRepeated(int n, int[] src, int[] dst) {
    int[] wide = new int[10];
    WalletComposablesKt.square(src, wide);
    while (true) {
      reduceModular(wide, dst);
      n--;
      if (n <= 0) return;
      WalletComposablesKt.square(dst, wide);
    }
  }

  public static void subtractModular(int[] x, int[] y, int[] z) {
    // A nonzero result from subtract marks a borrow. The fix takes 2147483649 from limb 0, and the
    // arithmetic shift leaves c at -1 when that step borrows too, which subtractFromLimb then
    // carries upward.
    if (WalletComposablesKt.subtract(x, y, z) != 0) {
      long c = (z[0] & 0xFFFFFFFFL) - 2147483649L;
      z[0] = (int)c;
      c >>= 32;
      if (c != 0) {
        FieldOps.subtractFromLimb(5, 1, z);
      }
    }
  }

  public static void requireNonNullElements(int index, Object[] objectArray) {
    // Only the first index elements are checked, and the scan stops after reporting the first
    // null. The builder's capacity is 9 chars for "at index " plus the digits of i.
    for (int i = 0; i < index; ++i) {
      if (objectArray[i] == null) {
        Errors2.report(Helpers.appendWithIndex(i, "at index ", new StringBuilder(9 + String.valueOf(i).length())));
        break;
      }
    }
  }
}
