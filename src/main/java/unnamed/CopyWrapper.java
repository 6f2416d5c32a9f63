/*
 * A ViewBounds subclass that can only be built by passing an existing ViewBounds to the base
 * constructor.
 */
package unnamed;

public final class CopyWrapper extends ViewBounds {

    public CopyWrapper(final ViewBounds original) {
        super(original);
    }
}
