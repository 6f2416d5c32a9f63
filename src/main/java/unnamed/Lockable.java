/*
 * A pair of calls to take and release a lock on the implementing object.
 */
package unnamed;

public interface Lockable {
    void lock();

    void unlock();
}
