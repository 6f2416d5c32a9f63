/*
 * Kotlin mutable property reference with no bound receiver; get and set pass the receiver given at
 * call time to the reflected getter and setter.
 */
package unnamed;

import kotlin.reflect.KClass;

import java.util.Objects;

public class MemberProperty extends kotlin.jvm.internal.MutablePropertyReference1 {
   public MemberProperty(KClass owner, String name, String signature) {
      // The Java class is taken from the KClass, and the flags argument is 0 for a non-null owner.
      super(kotlin.jvm.internal.CallableReference.NO_RECEIVER, ((kotlin.jvm.internal.ClassBasedDeclarationContainer)owner).getJClass(), name, signature, !Objects.nonNull(owner) ? 1 : 0);
   }

   /**
    * Takes the owner class and the flags directly.
    */
   public MemberProperty(Class ownerClass, String name, String signature, int flags) {
      super(kotlin.jvm.internal.CallableReference.NO_RECEIVER, ownerClass, name, signature, flags);
   }

   @Override
   public void set(Object receiver, Object value) {
      this.getSetter().call(receiver, value);
   }

   @Override
   public Object get(Object receiver) {
      return this.getGetter().call(receiver);
   }
}
