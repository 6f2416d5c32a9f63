package unnamed;

public final class TargetRegistry implements ThrowingVisitor {
  @Override
  public final void visit(Object o, Object visitor) {
    throw ErrorMessages.unexpected(o);
  }

  public static final TargetRegistry INSTANCE = new TargetRegistry(
      );

  static {
    ReflectionRegistry.finish(
        ReflectionRegistry.annotate(
            ProtoMessageBase.class,
            ReflectionRegistry.tag(
                ReflectionRegistry.annotate(
                    ProtoMessageBase.class,
                    ReflectionRegistry.tag(
                        ReflectionRegistry.annotate(
                            ProtoMessageBase.class,
                            ReflectionRegistry.tag(
                                ReflectionRegistry.annotate(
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
