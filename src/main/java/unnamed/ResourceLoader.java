/*
 * Opens a classpath resource as a stream, going through this class's loader when it has one and
 * through the system loader otherwise.
 */
package unnamed;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import lombok.SneakyThrows;

/**
 * Helpers for loading resources
 */
public final class ResourceLoader {

    /**
     * Given fileName, open a resource using this class's ClassLoader, bypassing URL caches
     */
	@SneakyThrows
	public static InputStream openResource(String fileName) {
        ClassLoader classLoader = ResourceLoader.class.getClassLoader();
        if (classLoader == null) {
            return ClassLoader.getSystemResourceAsStream(fileName);
        }

        URL url = classLoader.getResource(fileName);
        if (url == null) {
            // A resource the loader cannot find yields null, not an exception.
            return null;
        }

        URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        // With caches on, a reopened URL could return a cached copy; @SneakyThrows lets any
        // IOException from opening or reading escape undeclared.
        connection.setUseCaches(false);
        return connection.getInputStream();
    }
}
