package unnamed;

/** A request attached to a ResourceHandle. */
public interface HandleRequest {
}
