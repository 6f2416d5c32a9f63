/*
 * An abstract base whose subclasses each report a type string through getType.
 */
package unnamed.svg;

public abstract class Shape {
    public abstract String getType();
}
