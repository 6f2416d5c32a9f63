package unnamed;

/**
 * Contract for a pausable, resumable playback unit with state checks, clearing and comparison
 * against another.
 */
public interface PlaybackController2 {
    boolean isIdle();

    boolean isPending();

    void clear();

    void pause();

    boolean isStopped();

    boolean matches(PlaybackController2 other);

    boolean isRunning();

    void resume();
}
