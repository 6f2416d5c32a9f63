/*
 * A value holding one string id, fixed when it is constructed.
 */
package unnamed;

public final class DefinitionModule {
    public final String id;

    public DefinitionModule(String id) {
        this.id = id;
    }
}
