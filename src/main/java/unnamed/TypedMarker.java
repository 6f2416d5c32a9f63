/*
 * Marks function types by extending kotlin.Function without adding any members.
 */
package unnamed;

public interface TypedMarker extends kotlin.Function {
}
