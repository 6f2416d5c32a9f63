package unnamed;

import kotlin.reflect.KClass;

import java.util.Objects;

public class MemberProperty extends PropertyReferenceBase {
   public MemberProperty(KClass owner, String name, String signature) {
      super(CallableBase.NO_RECEIVER, ((JavaClassContainer)owner).getJClass(), name, signature, !Objects.nonNull(owner) ? 1 : 0);
   }

   /**
    * Flags are passed to the base unchanged.
    */
   public MemberProperty(Class ownerClass, String name, String signature, int flags) {
      super(CallableBase.NO_RECEIVER, ownerClass, name, signature, flags);
   }

   /**
    * Reads and writes go through the getter and setter callables with the given receiver.
    */
   @Override
   public void set(Object receiver, Object value) {
      this.getSetter().call(receiver, value);
   }

   @Override
   public Object get(Object receiver) {
      return this.getGetter().call(receiver);
   }
}
