/*
 * Keeps a fixed set of four serial descriptors and tests whether a descriptor is inline and also a
 * member of that set.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

import java.util.Set;

public abstract class InlineClassUtils {
   public static final Set INLINE_DESCRIPTORS;

   static {
      // Touch the owners first so their classes are initialized.
      InlineTypeOwner.Companion.getClass();
      ColorDefaults.Companion.getClass();
      InlineValueOwner.Companion.getClass();
      InlineWrapperOwner.Companion.getClass();
      INLINE_DESCRIPTORS = ByteArrayFormatter.toSet(new SerialDescriptor[]{InlineTypeDescriptor.DESCRIPTOR, ColorDescriptor.DESCRIPTOR, InlineValueDescriptor.DESCRIPTOR, InlineWrapperDescriptor.DESCRIPTOR});
   }

   /**
    * Both conditions must hold: an inline descriptor outside the set gives false, and so does a
    * set member whose isInline is false.
    */
   public static final boolean isKnownInline(SerialDescriptor descriptor) {
      return descriptor.isInline() && INLINE_DESCRIPTORS.contains(descriptor);
   }
}
