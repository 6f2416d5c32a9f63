package unnamed;

/** A payload; TypedPayload adds its bytes and type code. */
public interface PayloadBase {
}
