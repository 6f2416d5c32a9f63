package unnamed;

import java.io.Serializable;

/**
 * Forwards every call to e, but plain deserialization always goes through e's type-aware path with
 * the held type deserializer d.
 */
public final class TypeWrappedDeserializer extends bg9<Object> implements Serializable {
   protected final bg9<Object> e;
   protected final xgk d;

   public TypeWrappedDeserializer(xgk d, bg9<?> e) {
      super(0);
      this.d = d;
      this.e = (bg9<Object>) e;
   }

   @Override
   public final Object d(si9 parser, m05 context) {
      // Type handling comes from d here, so callers need not supply a type deserializer.
      return this.e.g(parser, context, this.d);
   }

   @Override
   public final Object e(m05 context) {
      return this.e.e(context);
   }

   @Override
   public final Object f(si9 parser, m05 context, Object intoValue) {
      return this.e.f(parser, context, intoValue);
   }

   @Override
   public final Object g(si9 parser, m05 context, xgk typeDeserializer) {
      // d already applies type information in the plain path above, so this path must not be
      // reached; it always throws.
      throw new IllegalStateException("Type-wrapped deserializer's deserializeWithType should never get called");
   }

   @Override
   public final Object k(m05 context) {
      return this.e.k(context);
   }

   @Override
   public final Class<?> m() {
      return this.e.m();
   }

   @Override
   public final hpa o() {
      return this.e.o();
   }

   @Override
   public final Boolean p(qc5 config) {
      return this.e.p(config);
   }
}
