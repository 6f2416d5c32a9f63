package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Thrown when a protocol message being parsed has the wrong wire type for a
 * field.
 */
public final class WireTypeException extends InvalidProtocolBufferException {
  /**
   * The message is fixed and names neither the field nor the wire type.
   */
  public WireTypeException() {
    super("Protocol message tag had invalid wire type.");
  }
}
