/*
 * Jackson key deserializer that converts a key string by invoking one reflected method with a null
 * target, so the method must be static and accept the string.
 */
package unnamed;

import java.lang.reflect.Method;

final class MethodInvoker extends com.fasterxml.jackson.databind.deser.std.StdKeyDeserializer {
  final Method method;

  public MethodInvoker(Method method) {
    super(-1, method.getDeclaringClass(), null);
    this.method = method;
  }

  @Override
  public final Object _parse(String value, com.fasterxml.jackson.databind.DeserializationContext parser) {
    try {
      return method.invoke(null, value);
    } catch (Throwable throwable) {
      // Any failure, including the InvocationTargetException wrapping the method's own exception,
      // is rethrown unchanged without being declared.
      throw rethrowUnchecked(throwable);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
