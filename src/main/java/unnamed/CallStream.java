package unnamed;

/**
 * The stream a CallState hands out; its users call no member of it.
 */
public interface CallStream {
}
