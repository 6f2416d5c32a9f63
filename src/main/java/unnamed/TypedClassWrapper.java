/*
 * Wraps a Java class as a ClassTypeBase typed over Object.
 */
package unnamed;

public final class TypedClassWrapper extends ClassTypeBase<Object> {
    public TypedClassWrapper(Class javaClass) {
      super(javaClass);
   }
}
