/*
 * Base of items that each carry one key, fixed when the item is built.
 */
package unnamed;

public abstract class TextContextMenuItem {
    public final Object key;

    public TextContextMenuItem(Object key) {
        this.key = key;
    }
}
