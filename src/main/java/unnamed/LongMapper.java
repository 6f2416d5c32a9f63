/*
 * A function from one long to another, without boxing.
 */
package unnamed;

public interface LongMapper {
    long map(long value);
}
