package unnamed;

/**
 * Told once when a scrolled list comes to rest after real movement (ScrollIdleListener).
 */
public interface IdleCallback {
    void onIdle();
}
