package unnamed;

/**
 * The resource a KeyWeakReference may keep for cleanup; its users read no member of it.
 */
public interface ImageResource {
}
