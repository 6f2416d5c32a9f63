/*
 * Contract for objects that can be reset and can be given an xqk source.
 */
package unnamed;

public interface Resettable {
    void reset();

    void setSource(xqk component);
}
