/*
 * The concrete IdentifiedEntity, holding one string identifier that is set at construction.
 */
package unnamed;

public final class IdentifiedEntityImpl extends IdentifiedEntity {
    public final String identifier;

    public IdentifiedEntityImpl(String identifier) {
        this.identifier = identifier;
    }
}
