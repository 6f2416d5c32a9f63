/*
 * Jackson serializer that never writes output; instead it reports a mapping problem carrying the
 * message given at construction. The JavaType argument is not kept.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import java.io.IOException;

public final class UnserializableSerializer
    extends StdSerializer<Object> {
  protected final String name;

  public UnserializableSerializer(JavaType cls, String msg) {
    super(Object.class);
    name = msg;
  }

  @Override
  public final void serialize(Object bean, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // Reports the problem; the provider call is expected to throw.
    provider.reportMappingProblem(name);
    // If reportMappingProblem returns, throw null still ends the call with a NullPointerException.
    throw null;
  }
}
