package unnamed;

public final class UnsupportedEncoder
   implements ThrowingVisitor {
   public static final UnsupportedEncoder INSTANCE = new UnsupportedEncoder();

   static {
      ReflectionRegistry.register(ReflectionRegistry.annotate(ProtoTarget.class, ReflectionRegistry.withTag(ReflectionRegistry.annotate(ProtoTarget.class, ReflectionRegistry.withTag(ReflectionRegistry.annotate(ProtoTarget.class, ReflectionRegistry.withTag(ReflectionRegistry.annotate(ProtoTarget.class, ReflectionRegistry.withTag(ReflectionRegistry.annotate(ProtoTarget.class, new ReflectionFactory(1)), 2)), 3)), 4)), 5)));
   }

   @Override
   public final void encode(Object descriptor, Object other) {
      throw ErrorMessages.unsupportedType(descriptor);
   }
}
