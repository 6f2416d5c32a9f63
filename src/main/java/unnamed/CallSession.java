package unnamed;

/**
 * The session a CallState hands out; DispatchRunnable3 closes it.
 */
public interface CallSession {
    void close();
}
