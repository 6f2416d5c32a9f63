/*
 * Zero-argument function that returns one of the activity's view-model parts, chosen by type: 0
 * gives the default factory, 1 the ViewModelStore, and any other value the default creation
 * extras.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.home.web3.trade.perps.PerpsActivity;

public final class PerpsActionFunction implements Function0 {
    public final PerpsActivity link;
    public final byte type;

    public PerpsActionFunction(PerpsActivity link2, byte type) {
        this.type = type;
        this.link = link2;
    }

    @Override
    public final Object invoke() {
        byte b = this.type;
        PerpsActivity link2 = this.link;
        switch (b) {
            case 0:
                return link2.getDefaultViewModelProviderFactory();
            case 1:
                return link2.getViewModelStore();
            default:
                return link2.getDefaultViewModelCreationExtras();
        }
    }
}
