package unnamed;

/**
 * Thrown when a protocol message being parsed has the wrong wire type for a
 * field.
 */
public final class WireTypeException extends ProtocolException2 {
  /**
   * The message is fixed and names neither the field nor the wire type.
   */
  public WireTypeException() {
    super("Protocol message tag had invalid wire type.");
  }
}
