package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public abstract class CoreUtils {

    public static final int[] PRIME_LIMBS = { -4553, -2, -1, -1, -1, -1 };
    public static final int[] ORDER_LIMBS = { 20729809, 9106, 1, 0, 0, 0, -9106, -3, -1, -1, -1, -1 };
    public static final int[] NEG_PRIME_LIMBS = { -20729809, -9107, -2, -1, -1, -1, 9105, 2 };

    public static final ActivityManager getActivityManager(Context context) {
        Object systemService;
        ActivityManager activityManager;

        try {
            systemService = context.getSystemService("activity");
            if (systemService instanceof ActivityManager) {
                activityManager = (ActivityManager) systemService;
            } else {
                activityManager = null;
            }
            return activityManager;
        }
        catch (RuntimeException e) {
            return null;
        }
    }

    public static void multiplyModulo(int[] left, int[] right, int[] out) {
        int[] product = new int[12];
        LimbArithmetic.multiply(left, right, product);
        reduceLimbs(product, out);
    }

    public static final void putParcelableList(Bundle bundle, String key, List list) {
        ArrayList parcelables;
        list.getClass();

        if (list instanceof ArrayList) {
            parcelables = (ArrayList) list;
        } else {
            parcelables = new ArrayList(list);
        }
        bundle.putParcelableArrayList(key, parcelables);
    }

    public static final void putStringList(Bundle bundle, String key, List list) {
        ArrayList strings;

        list.getClass();
        if (list instanceof ArrayList) {
            strings = (ArrayList) list;
        } else {
            strings = new ArrayList(list);
        }
        bundle.putStringArrayList(key, strings);
    }

    public static void reduceLimbs(int[] limbs, int[] out) {
        long limb0 = 4553;
        long limb6 = limbs[6] & 0xFFFFFFFFL;
        long sum0 = limb6 * limb0 + (limbs[0] & 0xFFFFFFFFL);
        out[0] = (int) sum0;

        long limb7 = limbs[7] & 0xFFFFFFFFL;
        long sum1 = limb7 * limb0 + limb6 + (limbs[1] & 0xFFFFFFFFL) + (sum0 >>> 32);
        out[1] = (int) sum1;

        long limb8 = limbs[8] & 0xFFFFFFFFL;
        long sum2 = limb8 * limb0 + limb7 + (limbs[2] & 0xFFFFFFFFL) + (sum1 >>> 32);
        out[2] = (int) sum2;

        long limb9 = limbs[9] & 0xFFFFFFFFL;
        long sum3 = limb9 * limb0 + limb8 + (limbs[3] & 0xFFFFFFFFL) + (sum2 >>> 32);
        out[3] = (int) sum3;

        long limb10 = limbs[10] & 0xFFFFFFFFL;
        long sum4 = limb10 * limb0 + limb9 + (limbs[4] & 0xFFFFFFFFL) + (sum3 >>> 32);
        out[4] = (int) sum4;

        long limb11 = limbs[11] & 0xFFFFFFFFL;
        long sum5 = limb11 * limb0 + limb10 + (limbs[5] & 0xFFFFFFFFL) + (sum4 >>> 32);
        out[5] = (int) sum5;

        long carry = (sum5 >>> 32) + limb11;

        long carryLow = carry & 0xFFFFFFFFL;
        long sumLow = carryLow * limb0 + (out[0] & 0xFFFFFFFFL);
        out[0] = (int) sumLow;

        long carryHigh = carry >>> 32;
        long sumHigh = carryHigh * limb0 + carryLow + (out[1] & 0xFFFFFFFFL) + (sumLow >>> 32);
        out[1] = (int) sumHigh;

        long nextSum = carryHigh + (out[2] & 0xFFFFFFFFL) + (sumHigh >>> 32);
        out[2] = (int) nextSum;

        long nextCarry = (nextSum >>> 32) + (out[3] & 0xFFFFFFFFL);
        out[3] = (int) nextCarry;

        int borrow = 0;
        if (nextCarry >>> 32 != 0) {
            borrow = Arithmetic.subtractLimbs(6, 4, out);
        }

        if (borrow != 0 || out[5] == -1 && LimbArithmetic.isAtLeast(out, PRIME_LIMBS)) {
            Arithmetic.addWideConstant(6, 4553, out);
        }
    }

	public static void mulSmallAndReduce(int[] output, int smallValue) {
	    // Skip the multiplication for a zero multiplier
	    if (smallValue != 0) {
	        long smallVal = smallValue & 0xFFFFFFFFL;
	        long product = smallVal * 0x11C9L + (output[0] & 0xFFFFFFFFL);
	        output[0] = (int) product;

	        long nextProduct = smallVal + (output[1] & 0xFFFFFFFFL) + (product >>> 32);
	        output[1] = (int) nextProduct;

	        long finalProduct = (nextProduct >>> 32) + (output[2] & 0xFFFFFFFFL);
	        output[2] = (int) finalProduct;

	        // Determine if subtraction is needed based on overflow
	        int subtractionResult = 0;
	        if ((finalProduct >>> 32) != 0) {
	            subtractionResult = Arithmetic.subtractLimbs(6, 3, output);
	        }

	        // Add wide constant if subtraction result is non-zero
	        if (subtractionResult != 0) {
	            Arithmetic.addWideConstant(6, 4553, output);
	            return;
	        }
	    }
	    // Check if output[5] meets specific conditions
	    if (output[5] == -1 && LimbArithmetic.isAtLeast(output, PRIME_LIMBS)) {
	        Arithmetic.addWideConstant(6, 4553, output);
	    }
	}

    public static final Intent registerReceiverSafely(Context context, BroadcastReceiver receiver, IntentFilter filter, ErrorReporter errorReporter) {
        Intent intent;
        try {
			if (false) {
				throw (RemoteException) null;
			}
			if (Build.VERSION.SDK_INT >= 34) {
				intent = context.registerReceiver(receiver, filter, 2);
			} else {
				intent = context.registerReceiver(receiver, filter);
			}
        }
        catch (SecurityException e) {
            if (errorReporter != null) {
                errorReporter.report("Failed to register receiver", e);
            }
            intent = null;
        }
        catch (RemoteException e) {
            if (errorReporter != null) {
                errorReporter.report("Failed to register receiver", e);
            }
            intent = null;
        }
        catch (IllegalArgumentException e) {
            if (errorReporter != null) {
                errorReporter.report("Failed to register receiver", e);
            }
            intent = null;
        }
        return intent;
    }

    public static int findTypeTokenEnd(int depth, CharSequence text) {
        int length = text.length();
        int endIndex;

        if (depth >= length) {
            return -1;
        } else if (text.charAt(depth) == '<') {
            while (true) {
                depth++;
                if (depth < text.length()) {
                    char currentChar = text.charAt(depth);
                    if (currentChar != '\n' && currentChar != '<') {
                        if (currentChar == '>') {
                            return depth + 1;
                        } else if (currentChar == '\\') {
                            int nextIndex = depth + 1;
                            if (EscapeChecker.isEscapedAt(nextIndex, text)) {
                                depth = nextIndex;
                            }
                        }
                    } else {
                        return -1;
                    }
                } else {
                    return -1;
                }
            }
        } else {
            endIndex = depth;
            int startIndex = depth;
            depth = 0;
            while (endIndex < text.length()) {
                char currentChar = text.charAt(endIndex);
                if (currentChar != '\u0000' && currentChar != ' ') {
                    if (currentChar != '\\') {
                        if (currentChar != '(') {
                            if (currentChar != ')') {
                                if (Character.isISOControl(currentChar)) {
                                    if (endIndex != startIndex) {
                                        return endIndex;
                                    }
                                    return -1;
                                }
                            } else if (depth == 0) {
                                return endIndex;
                            } else {
                                depth--;
                            }
                        } else {
                            depth++;
                            if (depth > 32) {
                                return -1;
                            }
                        }
                    } else {
                        int nextIndex = endIndex + 1;
                        if (EscapeChecker.isEscapedAt(nextIndex, text)) {
                            endIndex = nextIndex;
                        }
                    }
                    endIndex++;
                } else if (endIndex != startIndex) {
                    return endIndex;
                } else {
                    return -1;
                }
            }
            return text.length();
        }
    }

    public static int findBracketEnd(int depth, CharSequence text) {
        while (depth < text.length()) {
            char currentChar = text.charAt(depth);
            if (currentChar == '[') {
                return -1;
            } else if (currentChar == '\\') {
                int nextPos = depth + 1;
                if (EscapeChecker.isEscapedAt(nextPos, text)) {
                    depth = nextPos;
                }
            } else if (currentChar == ']') {
                return depth;
            }
            depth++;
        }
        return text.length();
    }

    public static int indexOfUnescaped(CharSequence text, int index, char delimiter) {
        while (index < text.length()) {
            char currentChar = text.charAt(index);
            if (currentChar == '\\') {
                int nextIndex = index + 1;
                if (EscapeChecker.isEscapedAt(nextIndex, text)) {
                    index = nextIndex;
                    index++;
                    continue;
                }
            }
            if (currentChar == delimiter) {
                return index;
            }
            if (delimiter == ')' && currentChar == '(') {
                return -1;
            }
            index++;
        }
        return text.length();
    }

    public static void squareLimbs(int[] in, int[] out) {
        int[] product = new int[12];
        LimbArithmetic.square(in, product);
        reduceLimbs(product, out);
    }

    public static void squareRepeatedly(int count, int[] in, int[] out) {
        int[] product = new int[12];
        LimbArithmetic.square(in, product);
        reduceLimbs(product, out);
        while (--count > 0) {
            LimbArithmetic.square(out, product);
            reduceLimbs(product, out);
        }
    }

    public static void multiplyAndReduce(int[] array, int[] array2, int[] array3) {
        if (LimbArithmetic.addWithCarry(array, array2, array3) != 0) {
            Arithmetic.negateWideConstant(6, 4553, array3);
        }
    }

    public static void checkElementIndex(int length, int index) {
        if (length < 0 || length >= index) {
            if (length >= 0) {
                if (index < 0) {
                    String sizeMessage = HashCombiner.formatWithPrefix(index,"negative size: ");
                    Logger3.warn(sizeMessage);
                    return;
                }
                String text = IntArrayMath.formatLenient("%s (%s) must be less than size (%s)", "index", length, index);
                throw new IndexOutOfBoundsException(text);
            }
            String text = IntArrayMath.formatLenient("%s (%s) must not be negative", "index", length);
            throw new IndexOutOfBoundsException(text);

        }
    }

    public static void checkIndex(int n, int n2) {
        if (n < 0 || n > n2) {
            TaskDispatcher.throwIndexOutOfBounds(CoreUtils.badPositionIndex(n, "index", n2));
        }
    }

    public static void requireNonNullWithMessage(ListenableFuture dependency, String pattern, Object arg) {
        if (dependency != null) {
            return;
        }
        Errors2.fail(IntArrayMath.formatLenient(pattern, arg));
    }

    public static void checkTrue(boolean n) {
        if (n) return;
        CallbackDispatcher2.throwIllegalArgument();
    }

    public static void checkArgumentWithIndex(String string, int n, boolean bl) {
        if (bl) {
            return;
        }
        String message = IntArrayMath.formatLenient(string, n);
        Logger3.warn(message);
    }

    public static void checkArgumentWithMessage(boolean condition, String message, Object arg) {
        if (condition) return;
        String messageStr = IntArrayMath.formatLenient(message, arg);
        Logger3.warn(messageStr);
    }

    public static void checkPositionIndexes(int startIndex, int endIndex, int arrayLength) {
        if (startIndex < 0 || endIndex < startIndex || endIndex > arrayLength) {
            String message;
            if (startIndex < 0 || startIndex > arrayLength) {
                message = CoreUtils.badPositionIndex(startIndex, "start index", arrayLength);
            } else if (endIndex < 0 || endIndex > arrayLength) {
                message = CoreUtils.badPositionIndex(endIndex, "end index", arrayLength);
            } else {
                message = IntArrayMath.formatLenient("end index (%s) must not be less than start index (%s)", Integer.valueOf(endIndex), Integer.valueOf(startIndex));
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    public static void checkStateWithMessage(String message, boolean condition) {
        if (condition) return;
        Logger3.info(message);
    }

    public static String badPositionIndex(int targetIndex, String errorMessageTemplate, int currentMaxIndex) {
        String errorMessage;

        if (targetIndex < 0) {
            errorMessage = IntArrayMath.formatLenient("%s (%s) must not be negative", errorMessageTemplate, targetIndex);
        } else {
            if (currentMaxIndex < 0) {
                String errorPrefix = "negative size: ";
                String errorSuffix = HashCombiner.formatWithPrefix(currentMaxIndex, errorPrefix);
                Logger3.warn(errorSuffix);
                errorMessage = null;
            } else {
                errorMessage = IntArrayMath.formatLenient("%s (%s) must not be greater than size (%s)", errorMessageTemplate, targetIndex, currentMaxIndex);
            }
        }
        return errorMessage;
    }
}
