package unnamed;

/** Processes a type; ProcessorType names the implementation to use. */
public interface TypeProcessor {
}
