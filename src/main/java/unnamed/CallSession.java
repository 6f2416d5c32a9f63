package unnamed;

/**
 * The session a CallState hands out; its users call no member of it.
 */
public interface CallSession {
}
