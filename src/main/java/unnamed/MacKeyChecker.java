/*
 * Validates a set of MAC primitives before combining them. It walks every entry list in the set,
 * and for each entry whose key is a MacKey it checks that the entry's output prefix matches the
 * prefix the key itself reports. It then wraps the whole set in a WrappedMac.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

public final class MacKeyChecker implements KeyPrimitiveWrapper {
   public static final Logger LOGGER = Logger.getLogger(MacKeyChecker.class.getName());
   public static final byte[] LEGACY_PREFIX = new byte[]{0};
   public static final MacKeyChecker INSTANCE = new MacKeyChecker();

   @Override
   public final Class getPrimitiveClass() {
      return MacPrimitive.class;
   }

   @Override
   public final Object wrap(KeyPrimitiveSet primitiveSet) throws GeneralSecurityException {
      // The entries map holds lists of PrimitiveEntry; every list is visited, and entries with
      // non-MacKey keys pass unchecked.
      Iterator iterator = ((ConcurrentHashMap)primitiveSet.entries).values().iterator();

      while(iterator.hasNext()) {
         for (PrimitiveEntry entry : (List<PrimitiveEntry>)iterator.next()) {
            KeyBase key = entry.key;
            if (key instanceof MacKey) {
               MacKey macKey = (MacKey)key;
               byte[] outputPrefix = entry.outputPrefix;
               // The prefix is copied before being wrapped in a StateStore, and StateStore
               // equality decides the match; the first mismatch aborts with a
               // GeneralSecurityException naming both prefixes.
               StateStore expectedPrefix = StateStore.copyFrom(Arrays.copyOf(outputPrefix, outputPrefix.length));
               if (!expectedPrefix.equals(macKey.getOutputPrefix())) {
                  throw new GeneralSecurityException("Mac Key with parameters " + macKey.getParameters() + " has wrong output prefix (" + macKey.getOutputPrefix() + ") instead of (" + expectedPrefix + ")");
               }
            }
         }
      }

      return new WrappedMac(primitiveSet);
   }

   @Override
   public final Class getInputPrimitiveClass() {
      return MacPrimitive.class;
   }
}
