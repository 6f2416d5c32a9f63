/*
 * Provides one shared MarkerBase instance through INSTANCE, with no state of its own.
 */
package unnamed;

public final class SharedEmptyMarker extends MarkerBase
{
   //region Static
   public static final SharedEmptyMarker INSTANCE = new SharedEmptyMarker();
   //endregion
}
