package unnamed;

import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

/**
 * Every protocol gets null, so installing this factory leaves all URL schemes on the default
 * handlers.
 */
public final class NullStreamHandlerFactory implements URLStreamHandlerFactory {
    @Override
    public final URLStreamHandler createURLStreamHandler(final String protocol) {
        // Return "null" to proceed with standard stream handlers
        return null;
    }
}
