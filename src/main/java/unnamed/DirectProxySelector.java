/*
 * ProxySelector that sends every non-null URI directly, returning a one-element list holding
 * Proxy.NO_PROXY, and ignores connection failures.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

public final class DirectProxySelector extends ProxySelector {
  public static final DirectProxySelector INSTANCE = new DirectProxySelector();

  @Override
  public final void connectFailed(URI uri, SocketAddress socketAddress, IOException iOException) {
  }

  @Override
  public final List<Proxy> select(URI uri) {
    if (uri != null) {
      return CollectionsKt.listOf(Proxy.NO_PROXY);
    }

    // A null URI is logged through ErrorReporter.warn and yields null rather than a list.
    ErrorReporter.warn("uri must not be null");
    return null;
  }
}
