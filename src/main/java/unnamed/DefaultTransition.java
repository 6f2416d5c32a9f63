/*
 * Fixed d79 variant whose constructor passes the byte 5 and the int 6 upward.
 */
package unnamed;

public final class DefaultTransition extends d79 {
    public DefaultTransition() {
        super((byte) 5, 6);
    }
}
