/*
 * Declares an abstract subtype of fk that adds no members of its own.
 */
package unnamed;

public abstract class BaseRequestHandler extends fk {
}
