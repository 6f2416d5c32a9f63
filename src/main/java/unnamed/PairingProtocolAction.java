/*
 * A no-argument callback bound to one PairingProtocol. The action id fixed at construction picks
 * which of three static PairingProtocol methods invoke() runs, and invoke() returns that method's
 * result.
 */
package unnamed;

import com.valtatix.android.pairing.client.PairingProtocol;

import kotlin.jvm.functions.Function0;

public final class PairingProtocolAction implements Function0 {
    // Selects which protocol call invoke() runs.
    public final byte actionId;
    public final PairingProtocol protocol;

    public PairingProtocolAction(PairingProtocol pairingProtocol, byte i) {
        this.actionId = i;
        this.protocol = pairingProtocol;
    }

    @Override
    public final Object invoke() {
        // The byte widens to int for the switch; for example, id 1 runs k.
        int i = this.actionId;
        PairingProtocol pairingProtocol = this.protocol;
        switch (i) {
            case 0:
                return PairingProtocol.o(pairingProtocol);
            case 1:
                return PairingProtocol.k(pairingProtocol);
            // Any id other than 0 or 1, including negative bytes, ends up here.
            default:
                return PairingProtocol.i(pairingProtocol);
        }
    }
}
