/*
 * An unchecked IllegalArgumentException subtype that carries only a message.
 */
package unnamed;

public class ValidationException extends IllegalArgumentException {
    public ValidationException(String str) {
        super(str);
    }
}
