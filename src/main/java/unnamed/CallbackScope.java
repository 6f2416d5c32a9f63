package unnamed;

/** The receiver of an empty suspending callback. */
public interface CallbackScope {
}
