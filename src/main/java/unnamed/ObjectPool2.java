/*
 * Keeps up to a fixed number of reusable objects in an array used as a stack: release pushes onto
 * the top and acquire pops from it. size counts the filled slots, starting at index 0.
 */
package unnamed;

public class ObjectPool2 {
    public final Object[] pool;
    public int size;

    public ObjectPool2(final int maxSize) {
        // A non-positive size is reported through Logger3; if that call returns, throw null raises
        // a NullPointerException.
        if (maxSize <= 0) {
            Logger3.invalidArgument("The max pool size must be > 0");
            throw null;
        }
        pool = new Object[maxSize];
    }

    public ObjectPool2() {
        this.pool = new Object[256];
    }

    public Object acquire() {
        Object result = null;
        if (size > 0) {
            final int lastIndex = size - 1;
            result = pool[lastIndex];
            // Clearing the slot stops the pool from holding a reference to an object it has handed
            // out.
            pool[lastIndex] = null;
            size--;
        }
        return result;
    }

    /**
     * When the pool is full, the instance is dropped without notice.
     */
    public final void release(Object instance) {
        if (size < pool.length) {
            pool[size] = instance;
            size++;
        }
    }

    public boolean releaseIfAbsent(final Object instance) {
        // Duplicates are matched by identity, not by equals.
        for (int index = 0; index < size; index++) {
            if (pool[index] == instance) {
                Logger3.invalidState("Already in the pool!");
                return false;
            }
        }
        if (size < pool.length) {
            pool[size] = instance;
            size++;
            return true;
        }
        // A false result means either that the instance was a duplicate or that the pool was full.
        return false;
    }

}
