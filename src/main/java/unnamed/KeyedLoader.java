/*
 * Contract that loads TokenViews for a long key plus two further inputs.
 */
package unnamed;

public interface KeyedLoader {
   TokenViews load(long key, nx9 input, w85 extra);
}
