/*
 * Zero-argument function bound to a RelayClient whose kind byte picks which of four static
 * RelayClient calls it returns the result of.
 */
package unnamed;

import com.valtatix.android.relay.RelayClient;

import kotlin.jvm.functions.Function0;

public final class RelayClientGetter implements Function0 {
    public final byte kind;
    public final RelayClient this$0;

    public RelayClientGetter(RelayClient relayClient, byte b) {
        this.kind = b;
        this.this$0 = relayClient;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        RelayClient relayClient = this.this$0;
        switch (b) {
            case 0:
                return RelayClient.x(relayClient);
            case 1:
                return RelayClient.v(relayClient);
            case 2:
                return RelayClient.u(relayClient);
            // Any kind other than 0, 1 or 2 falls through to this call.
            default:
                return RelayClient.y(relayClient);
        }
    }
}
