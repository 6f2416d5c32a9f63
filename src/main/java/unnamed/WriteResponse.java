package unnamed;

/** The answer to a write, carried by WriteResult. */
public interface WriteResponse {
}
