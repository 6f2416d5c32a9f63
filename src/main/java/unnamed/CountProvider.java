/*
 * Single-method interface that supplies an int count.
 */
package unnamed;

public interface CountProvider {
    int getCount();
}
