/*
 * Shape subclass that differs only in reporting its type as "polygon".
 */
package unnamed;

public final class PolygonNetwork extends PolylineShape {
   @Override
   public final String getType() {
      return "polygon";
   }
}
