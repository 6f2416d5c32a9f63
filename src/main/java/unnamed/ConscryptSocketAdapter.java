/*
 * Adapts SSL sockets to the Conscrypt provider. On a Conscrypt socket it enables session tickets
 * and sets the ALPN protocol names, and later reads back the negotiated application protocol.
 * Support is decided once in the static initializer: the Conscrypt version class must be loadable,
 * Conscrypt.isAvailable() must be true, and the version must be supported. Any missing class
 * leaves AVAILABLE false.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapter implements SocketAdapter {

    public static final boolean AVAILABLE;
    public static final ConscryptSocketAdapterFactory DEFAULT_PROVIDER;
    static {
        DEFAULT_PROVIDER = new ConscryptSocketAdapterFactory();
        boolean z = false;
        try {
            // Passing false loads the class without initializing it, only to test that it is
            // present; a missing class is caught below.
            Class.forName("org.conscrypt.Conscrypt$Version", false, ConscryptPlatform.class.getClassLoader());
            boolean available = Conscrypt.isAvailable();
            if (available) {
                boolean versionSupported = ConscryptPlatform.isSupportedVersion();
                if (versionSupported) {
                    z = true;
                }
            }
        } catch (NoClassDefFoundError | ClassNotFoundException e) {
        }
        AVAILABLE = z;
    }

    @Override
    public final void configureSocket(SSLSocket socket, String str, List list, EdKeyBytes connectionInfo) {
        // Fails fast on a null protocol list, even for sockets that are not Conscrypt sockets.
        list.getClass();
        if (isConscryptSocket(socket)) {
            Conscrypt.setUseSessionTickets(socket, true);
            PlatformRegistry platform = PlatformRegistry.DEFAULT;
            // Protocol objects are turned into their string names, then copied into an array for
            // Conscrypt.
            List<String> listProtocolNames = TaggedValueHolder.toProtocolNames(list);
            Conscrypt.setApplicationProtocols(socket, (String[]) listProtocolNames.toArray(new String[0]));
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        if (isConscryptSocket(socket)) {
            return Conscrypt.getApplicationProtocol(socket);
        }
        // Sockets that are not Conscrypt sockets report no selected protocol.
        return null;
    }

    @Override
    public final boolean isConscryptSocket(SSLSocket socket) {
        return Conscrypt.isConscrypt(socket);
    }

    @Override
    public final boolean isSupported() {
        return AVAILABLE;
    }
}
