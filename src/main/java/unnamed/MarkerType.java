package unnamed;

/** A marker kind; NoOpMarkerType is the one that marks nothing. */
public interface MarkerType {
}
