/*
 * Turns one method argument into the request body: it rejects null, runs the converter, and stores
 * the result on the builder, replacing any body set before.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Method;

public final class BodyParameterHandler extends ParameterHandler {
   public final Method method;
   public final int parameterIndex;
   public final BodyConverter converter;

   public BodyParameterHandler(Method method, int parameterIndex, BodyConverter converter) {
      this.method = method;
      this.parameterIndex = parameterIndex;
      this.converter = converter;
   }

   @Override
   public void apply(RequestBuilder builder, Object value) {
      int index = this.parameterIndex;
      Method method = this.method;
      if (value == null) {
         throw ParameterErrors.parameterError(method, index, "Body parameter value must not be null.");
      }
      RequestBody body;
      try {
         body = (RequestBody)this.converter.convert(value);
      } catch (IOException e) {
         // An IOException from the converter is rethrown as a parameter error that keeps the cause
         // and names the method and the parameter index.
         throw ParameterErrors.parameterErrorWithCause(method, e, index, "Unable to convert " + value + " to RequestBody");
      }
      builder.body = body;
   }
}
