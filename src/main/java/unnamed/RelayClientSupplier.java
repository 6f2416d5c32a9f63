/*
 * Wraps a BaseRelayClient as a Function0. invoke passes the client to one of two static
 * BaseRelayClient methods, h when type is 0 and p for any other value, and returns that method's
 * result unchanged.
 */
package unnamed;

import com.valtatix.foundation.network.BaseRelayClient;

import kotlin.jvm.functions.Function0;

public final class RelayClientSupplier implements Function0 {
    public final byte type;
    public final BaseRelayClient client;

    public RelayClientSupplier(BaseRelayClient baseRelayClient, byte type) {
        this.type = type;
        this.client = baseRelayClient;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return BaseRelayClient.h(this.client);
            default:
                return BaseRelayClient.p(this.client);
        }
    }
}
