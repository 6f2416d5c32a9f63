/*
 * Maps each RequestType ordinal to a switch label: SessionProposal to 1, SessionRequest to 2 and
 * all others to 0. A NoSuchFieldError for a missing constant is ignored, which leaves that slot at
 * 0.
 */
package unnamed;

import one.mixin.android.tip.wc.WalletConnect;

public abstract class RequestTypeSwitchMap {
    public static final int[] $SwitchMap$one$mixin$android$tip$wc$WalletConnect$RequestType;

    static {
        int[] switchMap = new int[WalletConnect.RequestType.values().length];
        try {
            switchMap[WalletConnect.RequestType.SessionProposal.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[WalletConnect.RequestType.SessionRequest.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$one$mixin$android$tip$wc$WalletConnect$RequestType = switchMap;
    }
}
