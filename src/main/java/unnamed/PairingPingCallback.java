/*
 * Adapts a pairing ping to a one-argument function that forwards to one of two PairingProtocol
 * calls picked by kind.
 */
package unnamed;

import com.valtatix.android.Core;
import com.valtatix.android.pairing.client.PairingProtocol;

import kotlin.jvm.functions.Function1;

public final class PairingPingCallback implements Function1 {
    public final byte kind;
    public final Core.Listeners.PairingPing ping;

    public PairingPingCallback(Core.Listeners.PairingPing ping, byte kind) {
        this.kind = kind;
        this.ping = ping;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 casts the argument to String, and any other kind casts it to Throwable.
        switch (this.kind) {
            case 0:
                return PairingProtocol.l(this.ping, (String) obj);
            default:
                return PairingProtocol.n(this.ping, (Throwable) obj);
        }
    }
}
