package unnamed;

/** Base of shared marker objects such as SharedEmptyMarker.INSTANCE, compared by identity. */
public abstract class MarkerBase {
}
