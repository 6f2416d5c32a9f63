/*
 * Adds no members; implementers are simply also kotlin.Function instances.
 */
package unnamed;

public interface ExtendedMarker extends kotlin.Function
{
}
