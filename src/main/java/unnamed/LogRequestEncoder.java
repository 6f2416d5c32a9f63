/*
 * A stateless encoder that writes a batch of log requests as one field. encode casts the request
 * to LogRequestBatch and hands its logRequests list to the context under the logRequest
 * descriptor.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class LogRequestEncoder implements Encoder2 {
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
    public static final FieldDescriptor LOG_REQUEST = FieldDescriptor.of("logRequest");

    @Override // unnamed.Encoder2
    public final void encode(Object request, Object objectEncoderContext) throws IOException {
        LogRequest2 request2;
        FieldWriter objectEncoderContext2;
        request2 = (LogRequest2) request;
        objectEncoderContext2 = (FieldWriter) objectEncoderContext;
        ArrayList logRequests = ((LogRequestBatch) request2).logRequests;
        objectEncoderContext2.writeValue(LOG_REQUEST, logRequests);
    }
}
