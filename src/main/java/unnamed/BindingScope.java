/*
 * Enumerates three constants, Singleton, Factory and Scoped, with no extra state.
 */
package unnamed;

public enum BindingScope {
   Singleton,
   Factory,
   Scoped;
}
