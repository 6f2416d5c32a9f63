/*
 * Lazy supplier of one value for an AssetDetailHost, chosen by kind: an AssetKey, a TokenItem
 * list, a set of accepted asset ids, an int argument, or the name of a preference key.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import one.mixin.android.ui.wallet.AssetDetailHost;
import one.mixin.android.vo.safe.TokenItem;

public final class WalletArgumentFactory implements Function0 {
    public final byte kind;
    public final AssetDetailHost host;

    public WalletArgumentFactory(AssetDetailHost assetDetailHost, byte kind) {
        this.kind = kind;
        this.host = assetDetailHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte kind = this.kind;
        AssetDetailHost assetDetailHost = this.host;
        switch (kind) {
            case 0:
                return new AssetKey(assetDetailHost.T0().getString("args_asset_id"));
            case 1:
                return CompatUtils.getParcelableArrayListCompat(assetDetailHost.T0(), "args_perps_tokens", TokenItem.class);
            case 2:
                {
                    SharedPreferences preferences = PreferenceStore.defaultPreferences(assetDetailHost.U0());
                    // A missing preference becomes an empty string. That splits into one empty
                    // part, which the blank filter drops, giving an empty set.
                    String string = preferences.getString("pref_perps_accepted_asset_ids_v2", null);
                    // Example: "a, b ,,a" splits into a, " b ", an empty part and a. Trimming and
                    // dropping blanks leaves a, b, a, and toSet removes the duplicate, giving a
                    // and b.
                    Iterable parts = StringsKt.split(string == null ? "" : string, new String[]{","}, false, 0);
                    ArrayList trimmed = new ArrayList<>(IterableSizes.sizeOrDefault(parts, 10));
                    for (String part : (Iterable<String>) parts) {
                        trimmed.add(StringsKt.trim((CharSequence) part).toString());
                    }
                    ArrayList nonBlank = new ArrayList<>();
                    for (Object item : trimmed) {
                        if (!StringsKt.isBlank((String) item)) {
                            nonBlank.add(item);
                        }
                    }
                    return CollectionsKt.toSet(nonBlank);
                }
            case 3:
                return assetDetailHost.T0().getInt("args_for_type");
            default:
                {
                    int mode = assetDetailHost.getWalletMode();
                    // Only mode 1 selects pref_wallet_receive; 0 and any other value select
                    // pref_wallet_send.
                    return mode != 0 && mode == 1 ? "pref_wallet_receive" : "pref_wallet_send";
                }
        }
    }
}
