/*
 * Declares one lookup that returns the items belonging to a given element.
 */
package unnamed;

public interface ItemSource2 {
    Iterable items(Object element);
}
