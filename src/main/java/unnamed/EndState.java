package unnamed;

/**
 * Whether an animation has already finished (non-zero) or was cancelled, shared by its listener.
 */
public final class EndState {
    public int value;

    public EndState(int value) {
        this.value = value;
    }
}
