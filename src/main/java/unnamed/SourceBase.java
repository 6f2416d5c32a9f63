package unnamed;

/**
 * A source of network state that HeaderList gathers (its network and legacy sources); SourceMarker
 * extends it.
 */
public interface SourceBase {
}
