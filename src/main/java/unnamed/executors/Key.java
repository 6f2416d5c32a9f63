package unnamed.executors;

/** Identity key that ExecutorKey pairs with its executor (Key names ~80 unrelated things in the tree). */
public interface Key {
}
