package unnamed;

public final class InvalidWireTypeException extends ProtocolBufferException {
    public InvalidWireTypeException() {
        // Raised when a message tag carries a wire type that is not valid.
        super("Protocol message tag had invalid wire type.");
    }
}
