/*
 * OutputStream adapter over one target, with behaviour chosen by the kind byte: an okio Buffer, a
 * RealBufferedSink or a FileOutputStream. Writes, flushes, close and toString each switch on kind
 * and cast the target. For the sink, data goes into its internal buffer and is then emitted to the
 * layer below, and writes after the sink is closed throw IOException("closed"). The file-stream
 * constructor is the only one that sets kind 2, and the other constructor takes its kind from the
 * caller.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import okio.Buffer;
import okio.BufferedSink;
import okio.RealBufferedSink;

public final class WrappedOutputStream extends OutputStream {
   // 0: buffer, 1: buffered sink, otherwise a file stream
   public final byte kind;
   /**
    * Its runtime type must match kind, because every method casts it without checking.
    */
   public final Object target;

   /**
    * Always kind 2, so every call on this instance goes straight to the file stream.
    */
   public WrappedOutputStream(FileOutputStream fileOutputStream) {
      super();
      this.kind = 2;
      this.target = fileOutputStream;
   }

   private final void writeHook() {
   }

   private final void closeHook() {
   }

   private final void flushHook() {
   }

   @Override
   public final void close() {
      // Only the sink case closes its target here; the buffer case and any other kind return
      // without closing anything.
      switch (kind) {
         case 0:
            break;
         case 1:
            ((RealBufferedSink) target).close();
            break;
         default:
            return;
      }
   }

   @Override
   public final void flush() throws IOException {
      byte kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            break;
         case 1:
            {
               RealBufferedSink wrapper = (RealBufferedSink) target;
               // A closed sink is skipped silently here, unlike write, which throws.
               if (!wrapper.closed) {
                  wrapper.flush();
               }
               break;
            }
         default:
            ((FileOutputStream) target).flush();
            return;
      }
   }

   @Override
   public final String toString() {
      byte kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            // For example a buffer whose own text is X gives "X.outputStream()"; kind 2 falls back
            // to the default Object text.
            return (Buffer) target + ".outputStream()";
         case 1:
            return (RealBufferedSink) target + ".outputStream()";
         default:
            return super.toString();
      }
   }

   @Override
   public final void write(byte[] bytes, int offset, int length) throws IOException {
      byte kind = this.kind;
      Object target = this.target;
      // A null array throws NullPointerException for every kind, before any target is touched.
      bytes.getClass();
      switch (kind) {
         case 0:
            ((Buffer) target).write(bytes, offset, length);
            return;
         case 1:
            {
               RealBufferedSink wrapper = (RealBufferedSink) target;
               if (!wrapper.closed) {
                  wrapper.bufferField.write(bytes, offset, length);
                  // emit hands all buffered bytes to the sink's underlying sink without forcing a
                  // flush there.
                  wrapper.emit();
               } else {
                  throw new IOException("closed");
               }
               return;
            }
         default:
            ((FileOutputStream) target).write(bytes, offset, length);
            return;
      }
   }

   /**
    * Intended for kinds 0 and 1, with a Buffer or a RealBufferedSink. Passing 2 would make the
    * file-stream casts fail.
    */
   public WrappedOutputStream(BufferedSink sink, byte kind) {
      super();
      this.kind = kind;
      this.target = sink;
   }

   @Override
   public final void write(byte[] bytes) throws IOException {
      // Only the file stream gets the whole array directly; other kinds use OutputStream's
      // default, which forwards to write(bytes, 0, bytes.length).
      switch (kind) {
         case 2:
            {
               bytes.getClass();
               ((FileOutputStream) target).write(bytes);
               return;
            }
         default:
            super.write(bytes);
            return;
      }
   }

   @Override
   public final void write(int value) throws IOException {
      byte kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            ((Buffer) target).writeByte(value);
            return;
         case 1:
            {
               RealBufferedSink wrapper = (RealBufferedSink) target;
               if (!wrapper.closed) {
                  // The explicit byte cast drops the high bits, so 300 is stored as 44.
                  wrapper.bufferField.writeByte((byte) value);
                  wrapper.emit();
               } else {
                  throw new IOException("closed");
               }
               return;
            }
         default:
            ((FileOutputStream) target).write(value);
            return;
      }
   }
}
