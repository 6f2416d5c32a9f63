/*
 * A final subclass of BasePassthrough with no members of its own.
 */
package unnamed;

public final class DefaultPassthrough extends BasePassthrough {}
