package unnamed;

/** One value of a series; LongHolder holds a long one. */
public abstract class ValueEntry {
}
