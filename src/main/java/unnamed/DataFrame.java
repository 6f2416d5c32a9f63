/*
 * Frame of two chars, a short count and a byte payload. m reads these fields from a ValueReader
 * and p writes them to a ByteWriter in the same order, so the two methods must change together; o
 * renders the fields as text.
 */
package unnamed;

public final class DataFrame extends dof {
   public char first;
   public char second;
   public short count;
   public byte[] payload;

   @Override
   public final dof g() {
      return new DataFrame();
   }

   @Override
   public final void m(ValueReader reader) {
      this.first = (char)reader.d();
      this.second = (char)reader.d();
      this.count = (short)reader.f();
      this.payload = reader.a();
   }

   @Override
   public final String o() {
      StringBuffer buffer = new StringBuffer();
      // The int casts print the chars' numeric codes rather than the characters themselves.
      buffer.append((int)this.first);
      buffer.append(" ");
      buffer.append((int)this.second);
      buffer.append(" ");
      buffer.append(this.count);
      if (this.payload != null) {
         // When the multiline option is set, the payload is formatted by wro.a with true after an
         // opening parenthesis; otherwise wro.e formats it on the same line.
         if (hfd.a("multiline")) {
            buffer.append(" (\n");
            buffer.append(wro.a(this.payload, true));
         } else {
            buffer.append(" ");
            buffer.append(wro.e(this.payload));
         }
      }

      return buffer.toString();
   }

   @Override
   public final void p(ByteWriter writer, RenderState state, boolean canonical) {
      writer.g(this.first);
      writer.g(this.second);
      writer.j(this.count);
      writer.d(this.payload);
   }
}
