/*
 * An unchecked exception with no message; the int constructor does nothing with its argument.
 */
package unnamed;

public final class InvalidStateException2 extends RuntimeException {
    public InvalidStateException2() {
    }

    public InvalidStateException2(int i) {
    }
}
