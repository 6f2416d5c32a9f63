/*
 * Checked exception carrying only a message, so callers must declare or catch it.
 */
package unnamed;

public final class ValidationException3 extends Exception {

    public ValidationException3(String message) {
        super(message);
    }
}
