/*
 * Field setter whose encode always throws, raising the Throwable that StringBuilderFactory builds
 * for the target. Loading the class registers a deeper nested descriptor with FieldRegistry.
 */
package unnamed;

public final class ThrowingNestedFieldSetter implements Consumer22 {

  public static final ThrowingNestedFieldSetter INSTANCE = new ThrowingNestedFieldSetter();

  static {
    // Built from the inside out: IntArgHolder(1) is wrapped in the ReflectedField2 type. Then
    // withFieldIndex steps 2, 3, 4, 5 and 6 each add a level, and each level is wrapped again in
    // that type.
    FieldRegistry.register(
        FieldRegistry.withFieldType(ReflectedField2.class,
            FieldRegistry.withFieldIndex(FieldRegistry.withFieldType(ReflectedField2.class,
                FieldRegistry.withFieldIndex(FieldRegistry.withFieldType(ReflectedField2.class,
                    FieldRegistry.withFieldIndex(FieldRegistry.withFieldType(ReflectedField2.class,
                        FieldRegistry.withFieldIndex(FieldRegistry.withFieldType(ReflectedField2.class,
                            FieldRegistry.withFieldIndex(FieldRegistry.withFieldType(ReflectedField2.class, new IntArgHolder(1)), 2)), 3)), 4)),
                    5)),
            6)));
  }

  @Override
  public final void encode(Object target, Object value) {
    // Never returns normally, and value is ignored.
    throw StringBuilderFactory.create(target);
  }

}
