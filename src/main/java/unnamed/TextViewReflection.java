package unnamed;

import java.lang.reflect.Method;

/**
 * Reads a TextView property that has no public getter by calling its no-argument method by name;
 * when the method is absent or fails, the given default is returned.
 */
public final class TextViewReflection {
    private TextViewReflection() {
    }

    public static Object invoke(Object target, Object defaultValue, String methodName) {
        try {
            Method method = android.widget.TextView.class.getDeclaredMethod(methodName);
            method.setAccessible(true);
            return method.invoke(target);
        } catch (Exception ignored) {
            return defaultValue;
        }
    }
}
