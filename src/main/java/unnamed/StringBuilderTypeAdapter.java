package unnamed;

public class StringBuilderTypeAdapter extends TypeAdapter2 {
   @Override
   public final Object read(JsonReader reader) {
      // 9 is the null token.
      if (reader.peek() == 9) {
         reader.nextNull();
         return null;
      } else {
         return new StringBuilder(reader.nextString());
      }
   }

   @Override
   public final void write(JsonWriter writer, Object value) {
      StringBuilder builder = (StringBuilder)value;
      String text;
      if (builder == null) {
         text = null;
      } else {
         text = builder.toString();
      }

      writer.value(text);
   }
}
