/*
 * Holds one shared TypedDefault constant that pairs TypeRegistry.STRING for both type slots with
 * an empty-string value.
 */
package unnamed;

public abstract class StringTypes {
  public static final TypedDefault EMPTY_STRING = new TypedDefault(TypeRegistry.STRING, TypeRegistry.STRING, "");
}
