/*
 * Creates instances by calling a stored reflective method with the requested class and a fixed
 * int. A class is first checked with ConstructorChecks; a type reported as non-instantiable is
 * logged and yields null.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInstanceCreator extends InstanceAllocator {
    /**
     * This method is invoked with a null target, so it has to be static and take a Class and an
     * Integer.
     */
    public final Method factoryMethod;
    public final int methodArg;

    public ReflectiveInstanceCreator(Method method, int i) {
        this.factoryMethod = method;
        this.methodArg = i;
    }

    @Override
    public final Object createInstance(Class cls) throws IllegalAccessException, InvocationTargetException {
        String instantiationError = ConstructorChecks.instantiationError(cls);
        if (instantiationError != null) {
            Logger3.h("UnsafeAllocator is used for non-instantiable type: ".concat(instantiationError));
            // Returns null rather than throwing, so callers must handle a missing instance.
            return null;
        }
        // Reflection failures surface as IllegalAccessException or InvocationTargetException
        // thrown to the caller.
        return this.factoryMethod.invoke(null, new Object[]{cls, Integer.valueOf(this.methodArg)});
    }
}
