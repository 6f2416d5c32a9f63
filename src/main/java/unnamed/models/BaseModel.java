/*
 * An abstract base type with no fields or methods.
 */
package unnamed.models;

public abstract class BaseModel {
}
