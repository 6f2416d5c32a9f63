/*
 * Builds a Typeface from a single font family through reflection. It looks up Typeface's declared
 * createFromFamiliesWithDefault method and wraps the family in a one-element array of the family
 * class.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectionTypefaceBuilder extends FamilyTypefaceBuilder {
    @Override
    public final Method getFamiliesMethod(final Class c) throws NoSuchMethodException {
        // A one-element array is created only to get the array class of c, which is the method's
        // first parameter type.
        final Class class1 = Array.newInstance(c, 1).getClass();
        final Method declaredMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", new Class[] { class1, String.class, int.class, int.class });
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }

    @Override
    public final Typeface createTypeface(final Object o) {
        try {
            final Object object = Array.newInstance(fontFamilyClass, 1);
            final Object[] args = { object, "sans-serif", -1, -1 };
            Array.set(object, 0, o);
            return (Typeface) createFromFamiliesMethod.invoke(null, args);
        }
        catch (InvocationTargetException | IllegalAccessException ex) {
            // Reflection failures are handed to rethrow; the null return is reached only if
            // rethrow returns.
            ErrorThrower4.rethrow(ex);
            return null;
        }
    }
}
