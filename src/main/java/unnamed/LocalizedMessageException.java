/*
 * Final KeyDerivationException whose only member passes its identifier to the superclass.
 */
package unnamed;

public final class LocalizedMessageException extends KeyDerivationException {
    public LocalizedMessageException(String identifier) {
        super(identifier);
    }
}
