package unnamed;

/**
 * Base of the overlay elements; each names its tag.
 */
public abstract class MarkerOverlay {
    public abstract String tagName();
}
