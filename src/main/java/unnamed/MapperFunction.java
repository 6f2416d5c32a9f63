/*
 * An interface with no members, so implementers take on no methods.
 */
package unnamed;

public interface MapperFunction {
}
