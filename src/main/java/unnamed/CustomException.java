/*
 * Checked exception that carries only a message, passed to Exception's constructor.
 */
package unnamed;

public final class CustomException extends Exception {

    public CustomException(String errorMessage) {
        super(errorMessage);
    }

}
