package unnamed;

/**
 * A signal with an int value that orders it against other signals (FatalErrorSignal passes the largest).
 */
public abstract class BaseSignal {
    public final int value;

    public BaseSignal(int value) {
        this.value = value;
    }
}
