package unnamed;

/** Something animated by a fraction; ChildMarkerInterface narrows it. */
public interface AnimatedFraction {
}
