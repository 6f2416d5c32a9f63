/*
 * Field setter whose encode always throws, raising the Throwable that StringBuilderFactory builds
 * for the target. Loading the class registers one nested descriptor with FieldRegistry.
 */
package unnamed;

public final class ThrowingBuilderFieldSetter implements Consumer22 {

  public static final ThrowingBuilderFieldSetter INSTANCE = new ThrowingBuilderFieldSetter();

  static {
    // Built from the inside out: IntArg(1) is wrapped in the Severity2 type, then each withIndex
    // step (2, then 3) is wrapped again in that type.
    FieldRegistry.register(
        FieldRegistry.withType(Severity2.class, FieldRegistry.withIndex(FieldRegistry.withType(Severity2.class, FieldRegistry.withIndex(FieldRegistry.withType(Severity2.class, new IntArg(1)), 2)), 3)));
  }

  @Override
  public final void encode(Object target, Object value) {
    // Never returns normally, and value is ignored.
    throw StringBuilderFactory.create(target);
  }

}
