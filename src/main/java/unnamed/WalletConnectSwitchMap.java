/*
 * Builds lookup tables from the ordinals of WalletConnect's RequestType and Version enums to dense
 * case numbers starting at 1, so a switch can branch on the looked-up number. A slot left at 0
 * means that constant has no case.
 */
package unnamed;

import one.mixin.android.tip.wc.WalletConnect;

public abstract class WalletConnectSwitchMap {
    public static final int[] $SwitchMap$one$mixin$android$tip$wc$WalletConnect$RequestType;
    public static final int[] $SwitchMap$one$mixin$android$tip$wc$WalletConnect$Version;

    static {
        // The array is sized from values(), so every ordinal of the loaded enum has a slot.
        int[] requestTypes = new int[WalletConnect.RequestType.values().length];
        // Each write is guarded against NoSuchFieldError. A constant absent at runtime leaves its
        // slot at 0 instead of breaking class initialization.
        try {
            requestTypes[WalletConnect.RequestType.Connect.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            requestTypes[WalletConnect.RequestType.SessionProposal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            requestTypes[WalletConnect.RequestType.SessionRequest.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            requestTypes[WalletConnect.RequestType.Pay.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$one$mixin$android$tip$wc$WalletConnect$RequestType = requestTypes;
        // Filled the same way for Version: V2 maps to 1 and TIP to 2.
        int[] versions = new int[WalletConnect.Version.values().length];
        try {
            versions[WalletConnect.Version.V2.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            versions[WalletConnect.Version.TIP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$one$mixin$android$tip$wc$WalletConnect$Version = versions;
    }
}
