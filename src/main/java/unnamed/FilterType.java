package unnamed;

/** The kind of filter a RailFilter selects. */
public interface FilterType {
}
