package unnamed;

/** Ends an emitter: it hands its observer nothing more. */
public final class DisposeHelper {
    private DisposeHelper() {
    }

    public static void dispose(ItemEmitter emitter) {
        emitter.disposed = true;
    }
}
