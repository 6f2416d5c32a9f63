package unnamed;

/** A marker contract; ExtendedMarkerContract narrows it. */
public interface MarkerContract {
}
