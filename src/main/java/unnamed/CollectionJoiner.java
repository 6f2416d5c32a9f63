/*
 * Joins a list into one string, with defaults chosen by Kotlin-style default-argument bits; by
 * default the result is bracketed and spread over several lines. Two helpers also live here, and
 * both throw on every call.
 */
package unnamed;

import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;

public abstract class CollectionJoiner {

    // Bits in flags fall back to defaults: 1 separator ", ", 2 no prefix, 4 no postfix, 32 no transform
    public static String joinToString(List list, String separator, Function1 transform, int flags) {
        if ((flags & 1) != 0) {
            separator = ", ";
        }
        String prefix = "";
        String postfix = "";
        // With bit 2 set the prefix takes the postfix's current empty value, so there is no
        // prefix.
        if ((flags & 2) != 0) {
            prefix = postfix;
        } else {
            prefix = "[\n\t";
        }
        if ((flags & 4) != 0) {
        } else {
            postfix = "\n]";
        }
        Function1 function;
        if ((flags & 32) != 0) {
            function = null;
        } else {
            function = transform;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        int count = 0;
        // Example: flags 0, separator "; " and list [a, b] give "[\n\ta; b\n]"; flags 7 give "a,
        // b".
        for (Object element : list) {
            count++;
            if (count > 1) {
                builder.append(separator);
            }
            // Elements are converted in this order: the transform if there is one; otherwise null
            // or any CharSequence is appended as is (StringBuilder writes null as "null"); a
            // Character is appended as its char; anything else goes through toString().
            if (function != null) {
                builder.append((CharSequence) function.invoke(element));
            } else if (element == null || element instanceof CharSequence) {
                builder.append((CharSequence) element);
            } else if (element instanceof Character) {
                builder.append(((Character) element).charValue());
            } else {
                builder.append((CharSequence) element.toString());
            }
        }
        builder.append(postfix);
        String string = builder.toString();
        return string;
    }

    /**
     * Always throws; the Void return type is never actually produced.
     */
    public static final Void failNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    public static final void failUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

}
