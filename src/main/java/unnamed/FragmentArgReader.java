/*
 * Lazily reads one value for an ArgsFragment, chosen by a byte id fixed at construction. Most ids
 * read a key from the required arguments bundle, while one derives a signing type from the
 * fragment's state.
 */
package unnamed;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import one.mixin.android.db.web3.vo.Web3TokenItem;

public final class FragmentArgReader implements Function0 {
    public final byte id;
    public final ArgsFragment fragment;

    public FragmentArgReader(ArgsFragment argsFragment, byte b) {
        this.id = b;
        this.fragment = argsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object result;
        byte b = this.id;
        String str = null;
        // Ids 0 to 9 each map to one key or rule below; any other id, such as 10, reads the chain
        // token.
        switch (b) {
            case 0:
                ArgsFragment argsFragment = this.fragment;
                // Unlike ids 3 to 5, this result is returned without a null check.
                return CompatUtils.getParcelableSafe(argsFragment.requireArgs(), "args_result", SwapResponse.class);
            case 1:
                return this.fragment.requireArgs().getString("args_to_address");
            case 2:
                ArgsFragment signFragment = this.fragment;
                // Prefers the type derived from the current token; if there is no token or no
                // derived type, falls back to the view model's type and then to EthSigner.UNKNOWN.
                Web3TokenItem web3TokenItem = (Web3TokenItem) signFragment.tokenLiveData.getValue();
                if (web3TokenItem != null) {
                    SignMessageType result2 = Web3Utils.toSignType(web3TokenItem);
                    if (result2 != null) {
                        return result2;
                    }
                }
                SignMessageType signType = signFragment.getSignViewModel().getSignType();
                return signType != null ? signType : EthSigner.UNKNOWN;
            case 3:
                ArgsFragment argsFragment2 = this.fragment;
                result = CompatUtils.getParcelableSafe(argsFragment2.requireArgs(), "args_from", AssetInfo2.class);
                // The from, to and message cases throw NullPointerException when getParcelableSafe
                // yields null, instead of returning null.
                Intrinsics.checkNotNull(result);
                return (AssetInfo2) result;
            case 4:
                ArgsFragment argsFragment3 = this.fragment;
                result = CompatUtils.getParcelableSafe(argsFragment3.requireArgs(), "args_to", AssetInfo2.class);
                Intrinsics.checkNotNull(result);
                return (AssetInfo2) result;
            case 5:
                ArgsFragment argsFragment4 = this.fragment;
                result = CompatUtils.getParcelableSafe(argsFragment4.requireArgs(), "args_message", MessageBody.class);
                Intrinsics.checkNotNull(result);
                return (MessageBody) result;
            case 6: {
                // These three cases use the optional bundle, so a missing bundle or key yields
                // null.
                BaseBundle bundle = this.fragment.getArgsBundle();
                return bundle != null ? bundle.getString("args_url") : str;
            }
            case 7: {
                BaseBundle bundle = this.fragment.getArgsBundle();
                return bundle != null ? bundle.getString("args_title") : str;
            }
            case 8: {
                BaseBundle bundle = this.fragment.getArgsBundle();
                return bundle != null ? bundle.getString("args_amount") : str;
            }
            case 9:
                ArgsFragment argsFragment8 = this.fragment;
                return CompatUtils.getParcelableSafe(argsFragment8.requireArgs(), "args_token", Web3TokenItem.class);
            default:
                ArgsFragment argsFragment9 = this.fragment;
                return CompatUtils.getParcelableSafe(argsFragment9.requireArgs(), "args_chain_token", Web3TokenItem.class);
        }
    }
}
