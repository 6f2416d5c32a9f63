/*
 * Lookup tables that turn enum ordinals into case numbers for switch statements over transfer
 * types and quote precheck errors; each listed constant maps to its position counting from 1, and
 * ordinals not listed stay 0.
 */
package unnamed;

import one.mixin.android.ui.wallet.CashAccountQuotePrecheckError;
import one.mixin.android.ui.wallet.InputFragment$Companion$TransferType;

public abstract class WalletSwitchMaps {
    public static final int[] $SwitchMap$one$mixin$android$ui$wallet$InputFragment$Companion$TransferType;
    public static final int[] $SwitchMap$one$mixin$android$ui$wallet$CashAccountQuotePrecheckError;

    static {
        // Sized by values().length so every ordinal has a slot; USER maps to 1, ADDRESS to 2, WEB3
        // to 3 and BIOMETRIC_ITEM to 4.
        int[] transferTypes = new int[InputFragment$Companion$TransferType.values().length];
        // Each entry sits in its own try, so a constant missing at run time raises
        // NoSuchFieldError that leaves only that slot at 0 instead of failing class
        // initialization.
        try {
            transferTypes[InputFragment$Companion$TransferType.USER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            transferTypes[InputFragment$Companion$TransferType.ADDRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            transferTypes[InputFragment$Companion$TransferType.WEB3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            transferTypes[InputFragment$Companion$TransferType.BIOMETRIC_ITEM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$one$mixin$android$ui$wallet$InputFragment$Companion$TransferType = transferTypes;
        // Same scheme for precheck errors: BELOW_MINIMUM_RECEIVE maps to 1 and UNSUPPORTED_TOKEN
        // to 2.
        int[] precheckErrors = new int[CashAccountQuotePrecheckError.values().length];
        try {
            precheckErrors[CashAccountQuotePrecheckError.BELOW_MINIMUM_RECEIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            precheckErrors[CashAccountQuotePrecheckError.UNSUPPORTED_TOKEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$one$mixin$android$ui$wallet$CashAccountQuotePrecheckError = precheckErrors;
    }
}
