/*
 * Supplies one of four values for an AssetListFragment, picked by the caseIndex fixed at
 * construction: three strings read through T0(), or a new ConversationAdapter.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ConversationArgsSupplier implements Function0 {
    public final byte caseIndex;
    public final AssetListFragment fragment;

    public ConversationArgsSupplier(AssetListFragment fragment, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        switch (caseIndex) {
            case 0: return fragment.T0().getString("name", "");
            case 1: return fragment.T0().getString("conversation_id");
            case 2: return fragment.T0().getString("user_id");
            // Any index other than 0 to 2 lands here, building a new adapter on every call.
            default: return new ConversationAdapter(fragment.itemCallback, fragment.itemListener);
        }
    }
}
