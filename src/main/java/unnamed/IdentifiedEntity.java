/*
 * An abstract base without members for entities that carry an identifier, as IdentifiedEntityImpl
 * does.
 */
package unnamed;

public abstract class IdentifiedEntity {
}
