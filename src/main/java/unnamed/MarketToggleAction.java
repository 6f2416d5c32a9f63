/*
 * A deferred callback that applies a badge change to a MarketDetailsFragment. invoke calls
 * updateItem on the captured item, passing true for mode 0 and false for any other mode, and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.wallet.MarketDetailsFragment;

public final class MarketToggleAction implements Function0 {
    /**
     * 0 selects updateItem with true; every other value selects false.
     */
    public final byte mode;
    public final MarketDetailsFragment fragment;
    public final BadgeItem item;

    public MarketToggleAction(MarketDetailsFragment fragment, BadgeItem item, byte mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        BadgeItem item = this.item;
        MarketDetailsFragment fragment = this.fragment;

        switch (mode) {
            case 0: {
                KPropertyRef[] properties = MarketDetailsFragment.$$delegatedProperties;
                fragment.updateItem(item, true);
                return Unit.INSTANCE;
            }
            default: {
                KPropertyRef[] properties = MarketDetailsFragment.$$delegatedProperties;
                fragment.updateItem(item, false);
                return Unit.INSTANCE;
            }
        }
    }
}
