/*
 * Creates objects without running a constructor by invoking a reflected method on an allocator
 * object. It first checks whether the target class can be instantiated. If the check reports a
 * problem, it logs a warning and returns null instead of allocating.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveAllocator extends InstanceAllocator {
  public final Method method;
  public final Object unsafeAllocator;

  public ReflectiveAllocator(Method method, Object unsafeAllocator) {
    this.method = method;
    this.unsafeAllocator = unsafeAllocator;
  }

  @Override
  public final Object createInstance(Class instantiationTargetType)
      throws IllegalAccessException, InvocationTargetException {
    // A non-null description means the type cannot be instantiated, and that description goes into
    // the warning.
    String exceptionDescription = ConstructorChecks.instantiationError(instantiationTargetType);
    if (exceptionDescription != null) {
      Logger3.warn(
          "UnsafeAllocator is used for non-instantiable type: " + exceptionDescription);
      return null;
    }

    // Reflection failures from invoke are passed on to the caller as the declared exceptions.
    return method.invoke(unsafeAllocator, instantiationTargetType);
  }
}
