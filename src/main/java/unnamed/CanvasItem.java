/*
 * An abstract base whose subclasses each report their own type name.
 */
package unnamed;

public abstract class CanvasItem {
    public abstract String getTypeName();
}
