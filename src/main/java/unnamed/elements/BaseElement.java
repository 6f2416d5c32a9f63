/*
 * An abstract base type with no fields or methods of its own.
 */
package unnamed.elements;

public abstract class BaseElement {
}
