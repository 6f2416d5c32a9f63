/*
 * Runtime exception type that only forwards a byte tag to TypedRuntimeException.
 */
package unnamed;

public final class ByteTypedOp extends TypedRuntimeException {
  public ByteTypedOp(byte b) {
    super(b);
  }
}
