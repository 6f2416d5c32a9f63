/*
 * Encodes a connection info object by writing its network type and mobile subtype under two named
 * field descriptors; the shared instance and both descriptors are built once when the class loads.
 */
package unnamed;

import java.io.IOException;

public final class NetworkEncoder implements ThrowingVisitor {
    public static final NetworkEncoder INSTANCE;
    public static final FieldDescriptor NETWORK_TYPE;
    public static final FieldDescriptor MOBILE_SUBTYPE;

    @Override
    public final void encode(final Object o, final Object encoderContext) throws IOException {
        final ConnectionInfo networkConnectionInfo = (ConnectionInfo) o;
        final EncoderSink objectEncoderContext = (EncoderSink) encoderContext;
        // Fields are read through ConnectionInfoImpl, so any other ConnectionInfo implementation
        // throws ClassCastException.
        objectEncoderContext.add(NetworkEncoder.NETWORK_TYPE, ((ConnectionInfoImpl) networkConnectionInfo).networkType);
        objectEncoderContext.add(NetworkEncoder.MOBILE_SUBTYPE, ((ConnectionInfoImpl) networkConnectionInfo).mobileSubtype);
    }

    static {
        INSTANCE = new NetworkEncoder();
        NETWORK_TYPE = FieldDescriptor.of("networkType");
        MOBILE_SUBTYPE = FieldDescriptor.of("mobileSubtype");
    }
}
