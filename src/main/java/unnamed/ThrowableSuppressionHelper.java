/*
 * Adds and reads suppressed exceptions by invoking Method handles held in SuppressionReflection.
 * When a handle is null, adding does nothing and reading returns EmptyList2.EMPTY. Every exception
 * raised inside, including null-argument and reflection failures, is rethrown unchanged through
 * sneakyThrow.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

public class ThrowableSuppressionHelper {
    public ThrowableSuppressionHelper() {
    }

    public void addSuppressed(Throwable throwable, Throwable suppressed) {
        try {
            // Null checks on both arguments; the resulting NullPointerException is rethrown by the
            // catch below.
            throwable.getClass();
            suppressed.getClass();
            Method method = SuppressionReflection.addSuppressedMethod;
            if (method != null) {
                method.invoke(throwable, new Object[]{suppressed});
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public List getSuppressedList(Throwable throwable) {
        try {
            throwable.getClass();
            Method method = SuppressionReflection.getSuppressedMethod;
            if (method != null) {
                Object result = method.invoke(throwable, new Object[0]);
                if (result != null) {
                    // Arrays.asList gives a fixed-size list backed by the returned array.
                    return Arrays.asList((Throwable[]) result);
                }
            }
            // Used both when no method is available and when it returns null.
            return EmptyList2.EMPTY;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The argument is ignored; this constructor behaves like the no-argument one.
     */
    public ThrowableSuppressionHelper(int i) {
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at call sites, so checked exceptions need no throws
        // clause; the RuntimeException return type lets callers write throw sneakyThrow(...) to
        // end the path.
        throw (T) thrown;
    }
}
