package unnamed;

/**
 * Adds nothing to protobuf's InvalidProtocolBufferException; it only passes the name through.
 */
public final class NamedEntry extends com.google.protobuf.InvalidProtocolBufferException {
    public NamedEntry(String name) {
        super(name);
    }
}
