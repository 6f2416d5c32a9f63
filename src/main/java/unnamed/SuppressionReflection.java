package unnamed;

import java.lang.reflect.Method;

/**
 * Throwable's addSuppressed and getSuppressed, looked up once by reflection; each is null where
 * the platform does not have it.
 */
public final class SuppressionReflection {
    public static final Method addSuppressedMethod;
    public static final Method getSuppressedMethod;

    static {
        Method add = null;
        Method get = null;
        for (Method method : Throwable.class.getMethods()) {
            if (method.getName().equals("addSuppressed")) {
                Class<?>[] types = method.getParameterTypes();
                if (types.length == 1 && types[0] == Throwable.class) {
                    add = method;
                }
            } else if (method.getName().equals("getSuppressed") && method.getParameterTypes().length == 0) {
                get = method;
            }
        }
        addSuppressedMethod = add;
        getSuppressedMethod = get;
    }

    private SuppressionReflection() {
    }
}
