/*
 * Fixes BaseWrapper's type parameter to Object for subclasses and adds no members.
 */
package unnamed;

public abstract class AbstractWrapper extends BaseWrapper<Object> {
}
