/*
 * Declares flush and finish, two no-argument steps for implementers.
 */
package unnamed;

public interface StreamFlusher {
    void flush();

    void finish();
}
