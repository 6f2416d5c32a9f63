package unnamed;

/** A result detached from a ResourceHandle. */
public interface HandleResult {
}
