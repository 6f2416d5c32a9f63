/*
 * Wraps a reflective constructor so it can be invoked through Invoker.call with a fixed receiver
 * placed ahead of the caller's arguments. The generic parameter types are trimmed according to
 * mode before being handed to ExecutableMember. call then rebuilds the full argument array for the
 * real constructor. In mode 0 it also appends a trailing null slot; in other modes it does not.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.ArrayList;

public final class ConstructorCaller extends ExecutableMember implements Invoker {
   public final byte mode;
   /**
    * Passed as the first constructor argument on every call, whatever the mode.
    */
   public final Object receiver;

   public ConstructorCaller(Constructor constructor, Object receiver, byte mode) {
      super(constructor, declaringClassOf(constructor), null, parameterTypesOf(constructor, mode));
      this.mode = mode;
      this.receiver = receiver;
   }

   private static Class declaringClassOf(Constructor constructor) {
      return constructor.getDeclaringClass();
   }

   /**
    * Mode 1 keeps every parameter type. Any other mode removes the first and last entries, so
    * (Outer, String, int, Marker) becomes (String, int), and two or fewer types become an empty
    * array.
    */
   private static Type[] parameterTypesOf(Constructor constructor, byte mode) {
      Type[] types = constructor.getGenericParameterTypes();
      switch(mode) {
      case 1:
         return types;
      default:
         // Drops the leading and trailing synthetic parameters
         if (types.length <= 2) {
            types = new Type[0];
         } else {
            types = (Type[]) ArrayUtils2.slice(types, 1, types.length - 1);
         }

         return types;
      }
   }

   @Override
   public final Object call(Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException {
      byte mode = this.mode;
      Object receiver = this.receiver;
      Member member = this.member;
      Constructor constructor;
      DeferredCallback spread;
      ArrayList values;
      switch(mode) {
      case 0:
         ComposeUtils.validateArgs(this, args);
         constructor = (Constructor)member;
         // For args [s, 5] this passes (receiver, s, 5, null) to newInstance; the default branch
         // would pass (receiver, s, 5).
         spread = new DeferredCallback(3);
         spread.add(receiver);
         spread.addAll(args);
         spread.add(null);
         values = (ArrayList)spread.values;
         return constructor.newInstance(values.toArray(new Object[values.size()]));
      default:
         ComposeUtils.validateArgs(this, args);
         constructor = (Constructor)member;
         spread = new DeferredCallback(2);
         spread.add(receiver);
         spread.addAll(args);
         values = (ArrayList)spread.values;
         return constructor.newInstance(values.toArray(new Object[values.size()]));
      }
   }
}
