/*
 * Invokes the wrapped Method by treating the first array element as the receiver and the remaining
 * elements as its arguments.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

public final class ReflectiveInvoker extends ReflectedMethodSignature {
  public ReflectiveInvoker(Method method, List parameterTypes) {
    super(method, parameterTypes);
  }

  @Override
  public Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
    // A null argument array throws NullPointerException here, before any checks run.
    args.getClass();
    ComposeUtils.checkArgs(this, args);
    // the first argument is the receiver, the rest are passed to the method
    Object receiver = args[0];
    Object[] originalArgs;
    // A one-element array such as {obj} calls the method with no arguments. {obj, a, b} yields the
    // receiver obj and the arguments {a, b}.
    if (args.length <= 1) {
      originalArgs = new Object[0];
    } else {
      originalArgs = ArrayUtils2.copyOfRange(args, 1, args.length);
    }
    originalArgs.getClass();
    Object[] invokeArgs = Arrays.copyOf(originalArgs, originalArgs.length);

    // Exceptions thrown by the target method come back wrapped in InvocationTargetException.
    return method.invoke(receiver, invokeArgs);
  }
}
