package unnamed;

/**
 * Marker type of a coroutine task's handle; TaskHandle extends it. No file calls a member on it.
 */
public interface ContinuationPart {
}
