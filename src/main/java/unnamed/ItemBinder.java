/*
 * An empty marker interface that gives implementers no methods to provide.
 */
package unnamed;

public interface ItemBinder {
}
