/*
 * Implements a raw BiFunction whose behaviour is chosen by the byte kind fixed at construction.
 */
package unnamed;

import java.util.List;
import java.util.function.BiFunction;

import org.web3j.abi.datatypes.AbiTypes;
import org.web3j.abi.datatypes.DynamicArray;

public final class BiFunctionAdapter implements BiFunction
{
   //region Static Fields
   public static final byte ANY = 0;
   //endregion

   //region Fields
   public final byte kind;
   //endregion

   //region Constructor
   public BiFunctionAdapter(final byte kind)
   {
      this.kind = kind;
   }
   //endregion

   //region Public API
   @Override
   public final Object apply(final Object t, final Object u) 
   {
      switch (this.kind)
      {
         case ANY:
            // Kind ANY (0) hands both arguments to LONG_PLUS and casts the result to Long, so a
            // result of any other type fails with ClassCastException.
            return (Long)LongPlusFunction.LONG_PLUS.invoke(t, u);
         default:
            // Any other kind expects t to be a List of elements and u an ABI type name; other
            // argument types fail at these casts.
            final List subValues = (List)t;
            final String type = (String)u;

            return new DynamicArray(AbiTypes.getType(type), subValues);
      }
   }
   //endregion
}
