/*
 * A checked exception carrying a message and a list of object types, which are passed to
 * CueGroup.checkTypes.
 */
package unnamed;

public final class ConfigurationException extends Exception {
    public ConfigurationException(String str) {
        // With no types given, the shared empty list is used.
        this(str, ImmutableObjectList2.EMPTY);
    }

    public ConfigurationException(String str, ImmutableObjectList2 objectTypes) {
        super(str);
        CueGroup.checkTypes(objectTypes);
    }
}
