/*
 * Handles a token choice given an asset and a frozen flag. In mode 0 it passes the asset to the
 * trade fragment, saves it under prefKey and dismisses the host. Any other mode first checks the
 * flag: a frozen asset opens a TokenBottomSheet instead, and otherwise the asset is saved, passed
 * to the fragment and the host is dismissed. Modes 1 and higher behave identically.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import one.mixin.android.ui.home.web3.trade.SelectTokenType;
import one.mixin.android.ui.home.web3.trade.TradeFragment;

public final class TokenSelectCallback implements Function2 {

    public final boolean isBuy;
    public final HostActivity host;
    public final boolean keepSelection;
    public final SelectTokenType tokenType;
    public final String prefKey;
    public final TradeFragment tradeFragment;
    /**
     * The first constructor sets this to 0, and the second takes it as an argument.
     */
    public final byte mode;

    public TokenSelectCallback(TradeFragment tradeFragment, boolean isBuy, SelectTokenType tokenType, boolean keepSelection, HostActivity host, String prefKey) {
        this.mode = 0;
        this.tradeFragment = tradeFragment;
        this.isBuy = isBuy;
        this.tokenType = tokenType;
        this.keepSelection = keepSelection;
        this.host = host;
        this.prefKey = prefKey;
    }

    public final Object invoke(Object obj, Object obj2) {

        byte mode = this.mode;
        boolean keepSelection = this.keepSelection;
        SelectTokenType tokenType = this.tokenType;
        boolean isBuy = this.isBuy;
        TradeFragment tradeFragment = this.tradeFragment;
        String prefKey = this.prefKey;
        HostActivity host = this.host;

        AssetInfo2 assetInfo = (AssetInfo2) obj;
        Boolean isFrozen = (Boolean) obj2;

        switch (mode) {
            case 0: {
                // Mode 0 only null-checks isFrozen and never reads its value, so frozen assets are
                // selected like any other.
                isFrozen.getClass();
                assetInfo.getClass();
                // In this mode the fragment is notified before the preference write, and the host
                // is dismissed last.
                tradeFragment.onTokenSelected(assetInfo, isBuy, tokenType, keepSelection);

                SharedPreferences prefs =
                        PreferenceStore.defaultPreferences(host.requireContext());
                prefs.getClass();
                AppUtils3.saveToken(prefs, prefKey, assetInfo);

                host.dismiss();
                return Unit.INSTANCE;
            }
            case 1: {
                assetInfo.getClass();

                // Unboxing a null isFrozen throws NullPointerException here.
                if (isFrozen) {
                    TokenBottomSheet sheet = new TokenBottomSheet();
                    Bundle args = new Bundle();
                    args.putParcelable("TOKEN", assetInfo);
                    sheet.setArguments(args);
                    // For a frozen asset only the sheet is shown. Nothing is saved, the fragment
                    // is not notified, and the host stays open.
                    sheet.show(host.getFragmentManager(), "SwapTokenBottomSheetDialogFragment");
                    return Unit.INSTANCE;
                }

                // The token is saved before the fragment is notified, which is the reverse of mode
                // 0.
                SharedPreferences prefs =
                        PreferenceStore.defaultPreferences(host.requireContext());
                prefs.getClass();
                AppUtils3.saveToken(prefs, prefKey, assetInfo);

                tradeFragment.onTokenSelected(assetInfo, isBuy, tokenType, keepSelection);
                host.dismiss();
                return Unit.INSTANCE;
            }
            // Every mode other than 0 and 1 repeats the mode 1 steps.
            default: {
                assetInfo.getClass();

                if (isFrozen) {
                    TokenBottomSheet sheet = new TokenBottomSheet();
                    Bundle args = new Bundle();
                    args.putParcelable("TOKEN", assetInfo);
                    sheet.setArguments(args);
                    sheet.show(host.getFragmentManager(), "SwapTokenBottomSheetDialogFragment");
                    return Unit.INSTANCE;
                }

                SharedPreferences prefs =
                        PreferenceStore.defaultPreferences(host.requireContext());
                prefs.getClass();
                AppUtils3.saveToken(prefs, prefKey, assetInfo);

                tradeFragment.onTokenSelected(assetInfo, isBuy, tokenType, keepSelection);
                host.dismiss();
                return Unit.INSTANCE;
            }
        }
    }

    public TokenSelectCallback(HostActivity host, String prefKey, TradeFragment tradeFragment, boolean isBuy, SelectTokenType tokenType, boolean keepSelection, byte mode) {
        this.mode = mode;
        this.host = host;
        this.prefKey = prefKey;
        this.tradeFragment = tradeFragment;
        this.isBuy = isBuy;
        this.tokenType = tokenType;
        this.keepSelection = keepSelection;
    }
}
