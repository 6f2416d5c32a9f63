package unnamed;

/** The receiver of the idle coroutine block. */
public interface IdleScope {
}
