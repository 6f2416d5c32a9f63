/*
 * Turns a subclass's payload into bytes in two ways and bases equality on that payload. getEncoded
 * writes the payload through CanvasState.writeObject, and toBytes lets the payload encode itself.
 * equals and hashCode defer to the payload.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class AbstractEncodable implements Encodable, EncodedSource {

    @Override
    public abstract EncodablePrimitive getPayload();

    @Override
    public final byte[] getEncoded() throws IOException {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();

        EncodablePrimitive payload = getPayload();
        new CanvasState(bOut).writeObject(payload);

        return bOut.toByteArray();
    }

    public final byte[] toBytes() throws IOException {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();

        getPayload().encodeTo(bOut);

        return bOut.toByteArray();
    }

    @Override
    public int hashCode() {
        return getPayload().hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        // Any Encodable qualifies, not only subclasses, because the comparison uses only
        // getPayload and isEquivalentTo.
        if (!(o instanceof Encodable)) {
            return false;
        }

        Encodable other = (Encodable) o;

        return getPayload().isEquivalentTo(other.getPayload());
    }
}
