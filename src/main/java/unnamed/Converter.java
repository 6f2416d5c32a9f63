/*
 * Single-method contract that takes an iep value and returns an arbitrary Object.
 */
package unnamed;

public interface Converter {
    Object convert(iep container);
}
