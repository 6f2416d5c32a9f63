/*
 * Static logging holder with a DebugLogger root that receives every logError call, plus an empty
 * list and an empty volatile array of LogTree.
 */
package unnamed;

import java.util.ArrayList;

public abstract class Logger4 {
    public static final DebugLogger treeRoot;
    public static final ArrayList forest;
    /**
     * volatile makes a replaced array visible to other threads without locking.
     */
    public static volatile LogTree[] treeArray;

    static {
        DebugLogger treeForest = new DebugLogger();
        treeRoot = treeForest;
        ArrayList trees = new ArrayList();
        forest = trees;
        LogTree[] arr = new LogTree[0];
        treeArray = arr;
    }

    public static void logError(Throwable throwable) {
        treeRoot.log(throwable);
    }
}
