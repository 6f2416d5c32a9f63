/*
 * Turns a JSON value into an AtomicLong for Jackson. Integer tokens are read directly, and other
 * tokens go through the standard long parsing and coercion. Empty input becomes a new zero-valued
 * AtomicLong.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class AtomicLongAdapter extends com.fasterxml.jackson.databind.deser.std.StdScalarDeserializer {

   public AtomicLongAdapter(Class type) {
      super(type);
   }

   @Override
   public final Object deserialize(com.fasterxml.jackson.core.JsonParser parser, com.fasterxml.jackson.databind.DeserializationContext context) throws java.io.IOException {
      AtomicLong result;
      // Fast path: an integer token already holds a long, so no coercion rules apply.
      if (parser.isExpectedNumberIntToken()) {
         result = new AtomicLong(parser.getLongValue());
         return result;
      } else {
         // Strings, floats and null tokens are handled here under the context's coercion settings;
         // a null result stays null rather than becoming zero.
         Long value = _parseLong(parser, context, AtomicLong.class);
         if (value == null) {
            result = null;
            return result;
         } else {
            return new AtomicLong((long)value);
         }
      }
   }

   @Override
   public final Object getEmptyValue(com.fasterxml.jackson.databind.DeserializationContext context) {
      // Each call returns a fresh AtomicLong of zero, so callers never share one mutable instance.
      return new AtomicLong();
   }

   @Override
   public final com.fasterxml.jackson.databind.type.LogicalType logicalType() {
      // Reporting an integer logical type makes the integer coercion settings govern this
      // deserializer.
      return com.fasterxml.jackson.databind.type.LogicalType.Integer;
   }
}
