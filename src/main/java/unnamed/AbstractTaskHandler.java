/*
 * Abstract base that makes subclasses TaskCallback implementations while adding no members.
 */
package unnamed;

public abstract class AbstractTaskHandler implements TaskCallback {}
