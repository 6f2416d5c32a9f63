/*
 * Value supplier whose kind picks the result. Kind 0 asks the TextClassifierLibImpl source, 1
 * returns SHARED_PREFERENCES_ONLY without touching source, and any other kind returns whether the
 * ServiceHolder3's cached result is not PROTOSTORE_ONLY.
 */
package unnamed;

import com.google.knowledge.cerebra.sense.textclassifier.tclib.TextClassifierLibImpl;

public final class SupplierAdapter implements ValueSupplier {
   public final byte kind;
   public final Object source;

   public SupplierAdapter(byte kind, Object source) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object get() {
      switch(this.kind) {
      case 0:
         return TextClassifierLibImpl.b((TextClassifierLibImpl)this.source);
      case 1:
         return StorageMode.SHARED_PREFERENCES_ONLY;
      default:
         ServiceHolder3 holder = (ServiceHolder3)this.source;
         return holder.getCachedResult() != StorageMode.PROTOSTORE_ONLY;
      }
   }
}
