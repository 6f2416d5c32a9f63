package unnamed;

/** Callbacks of a load; LoadCallbacks narrows them. */
public interface BaseLoadCallbacks {
}
