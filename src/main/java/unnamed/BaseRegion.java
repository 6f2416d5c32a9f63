package unnamed;

/** A region; ContentRegion narrows it. */
public interface BaseRegion {
}
