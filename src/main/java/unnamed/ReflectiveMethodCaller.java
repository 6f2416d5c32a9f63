/*
 * Invokes a reflected Method with an argument array: it first validates the arguments with
 * ComposeUtils.validateArgs, then calls invokeWith with null as its second argument.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveMethodCaller extends ReflectiveCallerBase implements ArgsCallable {
   public ReflectiveMethodCaller(Method method, boolean isStatic, int flags) {
      super(method, isStatic, flags);
   }

   @Override
   public final Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
      ComposeUtils.validateArgs(this, args);
      return this.invokeWith(args, (Object)null);
   }
}
