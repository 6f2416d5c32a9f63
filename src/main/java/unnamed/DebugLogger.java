package unnamed;

/**
 * The root logger (Logger4.treeRoot, DebugLogger.INSTANCE): a LogTree, so its calls go to every
 * tree planted in Timber.
 */
public class DebugLogger extends LogTree {
    public static final DebugLogger INSTANCE = new DebugLogger();
}
