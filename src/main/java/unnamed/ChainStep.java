/*
 * Link-chain step interface; combine returns null unless an implementation overrides it.
 */
package unnamed;

public interface ChainStep {
   ChainLink current();

   default ChainLink combine(ChainLink link, ChainLink next, ChainLink other) {
      return null;
   }

   void attach(ChainLink link);
}
