package unnamed;

/** A value handed through receiverCoroutine unchanged. */
public interface ReceivedValue {
}
