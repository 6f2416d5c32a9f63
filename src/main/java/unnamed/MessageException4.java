/*
 * MessageException subtype that adds nothing beyond the message passed to its base class.
 */
package unnamed;

public final class MessageException4 extends MessageException {
    public MessageException4(String message) {
        super(message);
    }
}
