/*
 * A message builder that only passes its base instance to the superclass.
 */
package unnamed;

public final class DefaultKeyHolder extends GeneratedMessageLite.Builder {
    public DefaultKeyHolder(GeneratedMessageBase base) {
        super(base);
    }
}
