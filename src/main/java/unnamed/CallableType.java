package unnamed;

/** A callable type; Marker3 narrows it. */
public interface CallableType {
}
