/*
 * Fixes TypedAdapter's type parameter to Object for adapters that handle values of any type.
 */
package unnamed;

public abstract class ObjectAdapter extends TypedAdapter<Object> {
}
