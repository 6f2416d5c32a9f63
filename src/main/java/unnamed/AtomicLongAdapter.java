package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class AtomicLongAdapter extends ConstantScalarSerializer<AtomicLong> {

   public AtomicLongAdapter(Class type) {
      super(type);
   }

   @Override
   public final Object deserialize(StreamParser parser, DecodeContext context) {
      AtomicLong result;
      // Integer tokens are read straight as a long. Every other token goes through parseLong.
      if (parser.isIntToken()) {
         result = new AtomicLong(parser.getLongValue());
         return result;
      } else {
         Long value = parseLong(parser, context, AtomicLong.class);
         // A null parse result stays null instead of becoming an empty AtomicLong.
         if (value == null) {
            result = null;
            return result;
         } else {
            return new AtomicLong((long)value);
         }
      }
   }

   @Override
   public final Object createEmpty(DecodeContext context) {
      // The empty value is an AtomicLong holding 0.
      return new AtomicLong();
   }

   @Override
   public final ValueKind getScalarType() {
      return ValueKind.Integer;
   }
}
