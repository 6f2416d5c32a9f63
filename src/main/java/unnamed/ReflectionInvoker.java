/*
 * Gets a Method from a lazy value and invokes it with no arguments on the dao. It then applies the
 * resulting one-argument function to the statement, and rethrows any failure unchecked.
 */
package unnamed;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function1;

public final class ReflectionInvoker {
    private ReflectionInvoker() {}

    public static void invokeMethod(
            MessageDao2 messageDao2, SqliteStatement sqliteStatement) {
        try {
            messageDao2.getClass();
            sqliteStatement.getClass();
            Object result =
                    ((Method) SharedDefaults.DEFAULT_LAZY.getValue()).invoke(messageDao2, null);
            result.getClass();
            // Fails unless the result is a function of arity one.
            FunctionTypeChecks.checkArity(1, result);
            ((Function1) result).invoke(sqliteStatement);
        } catch (Throwable target) {
            throw rethrowUnchecked(target);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
