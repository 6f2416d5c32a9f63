/*
 * ListParent subtype adding a mutable enabled flag for subclasses.
 */
package unnamed;

public abstract class ToggleableItem extends ListParent {

    public boolean enabled;
}
