package unnamed;

/**
 * The app's log as its callers reach it: the static d/i/w/e calls and the tree (also named
 * treeRoot, log, logger, instance and INSTANCE) all go to LogTree.DEFAULT, that is to Timber's
 * planted trees.
 */
public final class AppLogger {
    public static final LogTree tree = LogTree.DEFAULT;
    public static final LogTree treeRoot = tree;
    public static final LogTree log = tree;
    public static final LogTree logger = tree;
    public static final LogTree instance = tree;
    public static final LogTree INSTANCE = tree;

    private AppLogger() {
    }

    public static void d(String message, Object... args) {
        tree.d(message, args);
    }

    public static void i(String message, Object... args) {
        tree.i(message, args);
    }

    public static void w(String message, Object... args) {
        tree.w(message, args);
    }

    public static void w(Throwable t) {
        tree.w(t);
    }

    public static void w(Throwable t, String message, Object... args) {
        tree.w(t, message, args);
    }

    public static void e(String message, Object... args) {
        tree.e(message, args);
    }

    public static void e(Throwable t) {
        tree.e(t);
    }

    public static void e(Throwable t, String message, Object... args) {
        tree.e(t, message, args);
    }
}
