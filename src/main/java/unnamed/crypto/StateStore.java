package unnamed.crypto;

/** Key-type store StateHolder2 holds (StateStore names unrelated types elsewhere). */
public interface StateStore {
}
