/*
 * Serves as an encoder that rejects every object by throwing the error from
 * ErrorMessages.unexpected, while its static block registers field metadata with FieldRegistry
 * once when the class loads.
 */
package unnamed;

public final class TargetRegistry implements ThrowingVisitor {
  @Override
  public final void encode(Object o, Object visitor) {
    throw ErrorMessages.unexpected(o);
  }

  public static final TargetRegistry INSTANCE = new TargetRegistry(
      );

  static {
    // The chain is built inside out: a ReflectionFactory for 1 is annotated with ProtoMessageBase,
    // then tags 2, 3 and 4 each get their own annotate step before finish receives the result.
    FieldRegistry.finish(
        FieldRegistry.annotate(
            ProtoMessageBase.class,
            FieldRegistry.tag(
                FieldRegistry.annotate(
                    ProtoMessageBase.class,
                    FieldRegistry.tag(
                        FieldRegistry.annotate(
                            ProtoMessageBase.class,
                            FieldRegistry.tag(
                                FieldRegistry.annotate(
                                    ProtoMessageBase.class,
                                    new ReflectionFactory(
                                        1
                                    )
                                ),
                                2
                            )
                        ),
                        3
                    )
                ),
                4
            )
        )
    );
  }
}
