/*
 * Concrete TypedValueBase that passes its stream, id and type byte unchanged to the superclass.
 */
package unnamed;

public final class NamedTypedValue extends TypedValueBase
{
   //region Constructor
   public NamedTypedValue(final StreamParser stream, final String id, final byte type)
   {
      super(stream, id, type);
   }
   //endregion
}
