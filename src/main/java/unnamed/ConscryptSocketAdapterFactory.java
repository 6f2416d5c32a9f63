package unnamed;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapterFactory implements SocketAdapterFactory {
	@Override
	public final boolean isSupported(SSLSocket socket) {
		return ConscryptPlatform.AVAILABLE && Conscrypt.isConscrypt(socket);
	}

	@Override
	public final SocketAdapter newAdapter(SSLSocket socket) {
		return new ConscryptPlatform();
	}
}
