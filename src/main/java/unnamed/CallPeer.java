package unnamed;

/**
 * The peer a CallState hands out; its users call no member of it.
 */
public interface CallPeer {
}
