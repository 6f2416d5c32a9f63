/*
 * Turns a parsed JSON value into a byte[]. A string token is decoded as binary, and an embedded
 * byte[] is returned directly. An array is read element by element into chunked buffers from the
 * context's builder. Anything else that is not an array start goes to deserializeFromArray.
 * deserializeFromScalar turns single tokens into arrays, and concat, getEmptyValue and
 * withResolved supply joined arrays, empty values and reconfigured copies.
 */
package unnamed;

import java.util.Arrays;

@StandardImpl
final class ByteArrayDeserializer extends ArrayDeserializer<byte[]> {
  @Override
  public final Object deserialize(StreamParser jp, DecodeContext ctxt) {
    try {
      JsonToken t = jp.currentToken();
      // Most likely case: base64 encoded String?
      if (t == JsonToken.VALUE_STRING) {
        try {
          return jp.decodeBinary(ctxt.getString());
        } catch (MismatchException iae) {
          String msg = iae.getDetail();
          // Only a mismatch whose detail mentions base64 is reported; any other mismatch is
          // swallowed and the token continues to the checks below.
          if (msg.contains("base64")) {
            ctxt.reportMismatch(byte[].class, jp.getText(), msg);
            throw null;
          }
        }
      } else if (t == JsonToken.VALUE_EMBEDDED_OBJECT) {
        Object ob = jp.getEmbeddedObject();
        // A null embedded object yields null; an embedded object of another type falls through.
        if (ob == null) {
          return null;
        }
        if (ob instanceof byte[]) {
          return (byte[])ob;
        }
      }
      if (!jp.isExpectedStartArrayToken()) {
        return deserializeFromArray(jp, ctxt);
      }
      ChunkedArrayBuilder<byte[]> builder = ctxt.getArrayBuilders().getByteBuilder();
      byte[] buffer = builder.build();
      int ix = 0;
      try {
        while (true) {
          // Ok: loop to do the whole block, then expand
          byte value;
          t = jp.nextToken();
          if (t == JsonToken.END_ARRAY) {
            break;
          }
          if (t == JsonToken.VALUE_NUMBER_INT) {
            value = jp.getByteValue();
          } else if (t == JsonToken.VALUE_NULL) {
            // A null element with no fetcher goes to handleMissingValue and is stored as 0. With a
            // fetcher it goes to fetchInternal and leaves no byte, so [1,null,2] gives two bytes.
            SuspendFetcher fetcher = this.fetcher;
            if (fetcher == null) {
              handleMissingValue(ctxt);
              value = 0;
            } else {
              // skip the null without storing a value
              fetcher.fetchInternal(ctxt);
              continue;
            }
          } else {
            value = deserializeElement(jp, ctxt);
          }
          // When the buffer is full it is handed to append, which returns the buffer to continue
          // in, and ix restarts at 0.
          if (ix >= buffer.length) {
            buffer = builder.append(ix, buffer);
            ix = 0;
          }
          buffer[ix++] = value;
        }
      } catch (Exception e) {
        // The reported position adds the builder's total size to ix, e.g. 64 plus 5 gives 69.
        throw DeserializationErrors.wrapWithPath(e, buffer, builder.getTotalSize() + ix);
      }
      // concatenate joins the earlier chunks with the first ix bytes of the current buffer.
      return builder.concatenate(ix, buffer);
    } catch (Throwable thrown) {
      // Rethrows any failure unchanged, checked ones included, without declaring them.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final Object concat(Object l1, Object l2) {
    byte[] a = (byte[])l1, b = (byte[])l2;
    int a1 = a.length, b1 = b.length;
    // copyOf pads a to the combined length, then b fills the tail: [1,2] and [3] give [1,2,3].
    byte[] con = Arrays.copyOf(a, a1 + b1);
    System.arraycopy(b, 0, con, a1, b1);
    return con;
  }

  @Override
  public final Object getEmptyValue() {
    // A fresh zero-length array on every call.
    return new byte[0];
  }

  @Override
  public final LogicalType getLogicalType() {
    return LogicalType.Binary;
  }

  @Override
  public final Object deserializeFromScalar(StreamParser p, DecodeContext ctxt) {
    JsonToken t = p.currentToken();
    // A lone integer becomes a one-byte array, e.g. 7 gives [7].
    if (t == JsonToken.VALUE_NUMBER_INT) {
      return new byte[] { p.getByteValue() };
    }
    // Null follows the same fetcher rule as array elements, but without a fetcher returns null
    // instead of an array.
    if (t == JsonToken.VALUE_NULL) {
      SuspendFetcher fetcher = this.fetcher;
      if (fetcher != null) {
        fetcher.fetchInternal(ctxt);
        return (byte[])getNullValue(ctxt);
      }
      handleMissingValue(ctxt);
      return null;
    }
    // Any other scalar is reported against the array's component type.
    ctxt.handleUnexpectedToken(p, valueClass.getComponentType());
    throw null;
  }

  @Override
  public final ArrayDeserializer<?> withResolved(SuspendFetcher fetcher, Boolean unwrapSingle) {
    // Builds a new instance from this one with the given fetcher and single-value unwrapping
    // setting.
    return new ByteArrayDeserializer(this, fetcher, unwrapSingle);
  }

  public ByteArrayDeserializer(ArrayDeserializer<?> base, SuspendFetcher fetcher, Boolean unwrapSingle) {
    super(base, fetcher, unwrapSingle);
  }

  public ByteArrayDeserializer(Class<?> cls) {
    super(cls);
  }

  // rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
