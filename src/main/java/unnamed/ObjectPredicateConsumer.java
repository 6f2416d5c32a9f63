/*
 * Multi-role holder around one object: convert returns it for any container, and invoke discards
 * its value. test calls equals on the tested value, so a null value throws.
 */
package unnamed;

public final class ObjectPredicateConsumer implements Converter, LifecycleEventMapper, ValuePredicate {
   public final byte kind;
   public final Object object;

   /**
    * Neither request nor time is stored; kind is fixed at 2.
    */
   public ObjectPredicateConsumer(QueueRequest request, Object object, long time) {
      this.kind = 2;
      this.object = object;
   }

   public ObjectPredicateConsumer(byte kind, Object object) {
      this.kind = kind;
      this.object = object;
   }

   @Override
   public final Object convert(iep container) {
      byte kind = this.kind;
      return this.object;
   }

   @Override
   public final void invoke(Object value) {
      // The value is ignored.
   }

   @Override
   public final boolean test(Object value) {
      return value.equals(this.object);
   }
}
