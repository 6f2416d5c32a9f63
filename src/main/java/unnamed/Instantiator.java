/*
 * Returns a new Instantiator from each newInstance call, typed as NumberFormats.
 */
package unnamed;

public final class Instantiator extends InstantiatorBase {
   @Override
   public final NumberFormats newInstance() {
      return new Instantiator();
   }
}
