/*
 * An abstract class with no members, used only through its subclasses.
 */
package unnamed;

public abstract class DefinitionFactory {
}
