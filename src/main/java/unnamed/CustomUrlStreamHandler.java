/*
 * Default port is 80 for http and 443 for https. Any other scheme is reported as unreachable and
 * gets 0. Opening a connection without a proxy uses the proxy from the factory's config. The
 * two-argument form passes the caller's proxy instead.
 */
package unnamed;

import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * URLStreamHandler for the http and https schemes that opens its connections through a
 * connection factory.
 */
public final class CustomUrlStreamHandler extends URLStreamHandler
{
	public final String scheme;
	public final ConnectionFactory factory;

	public CustomUrlStreamHandler(ConnectionFactory factory, String scheme)
	{
		super();

		this.scheme = scheme;
		this.factory = factory;
	}

	@Override
	public final int getDefaultPort()
	{
		if (scheme.equals("http"))
		{
			return 80;
		}

		if (scheme.equals("https"))
		{
			return 443;
		}
		DebugLog.reportUnreachable();
		return 0;
	}

	@Override
	public final URLConnection openConnection(URL url)
	{
		ConnectionFactory connectionFactory = factory;

		return connectionFactory.openConnection(url, connectionFactory.config.proxy);
	}

	@Override
	public final URLConnection openConnection(URL url, Proxy proxy)
	{
		return factory.openConnection(url, proxy);
	}
}
