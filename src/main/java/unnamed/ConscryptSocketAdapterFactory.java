/*
 * Plugs Conscrypt sockets into the deferred socket adapter lookup.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.ConscryptPlatform;
import okhttp3.internal.platform.android.ConscryptSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;
import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapterFactory implements DeferredSocketAdapter.Factory {
	@Override
	public final boolean matchesSocket(SSLSocket socket) {
		// The platform check runs first, so Conscrypt.isConscrypt is only called once Conscrypt
		// support is confirmed.
		return ConscryptPlatform.Companion.isSupported() && Conscrypt.isConscrypt(socket);
	}

	@Override
	public final SocketAdapter create(SSLSocket socket) {
		// Ignores the socket and returns a new adapter on each call.
		return new ConscryptSocketAdapter();
	}
}
