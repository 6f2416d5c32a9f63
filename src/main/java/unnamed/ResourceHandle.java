/*
 * Contract for a handle with attach, detach and release operations.
 */
package unnamed;

public interface ResourceHandle {
    void attach(HandleRequest request);

    void detach(HandleResult result);

    void release();
}
