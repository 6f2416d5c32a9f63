package unnamed;

/** A chunk of data handed to a Listener2. */
public interface DataChunk {
}
