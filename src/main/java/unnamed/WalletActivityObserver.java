/*
 * Performs one-time setup for an InjectingWalletActivity when a FragmentActivityHolder event
 * arrives.
 */
package unnamed;

import one.mixin.android.job.MixinJobManager;
import one.mixin.android.ui.wallet.WalletActivity;

public class WalletActivityObserver implements Injector2 {
    public final InjectingWalletActivity activity;

    public WalletActivityObserver(InjectingWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(FragmentActivityHolder holder) {
        InjectingWalletActivity activity = this.activity;
        // The injected flag is set before the work, so only the first event runs it and later
        // events return at once.
        if (!activity.injected) {
            activity.injected = true;
            WalletActivityInjector component = (WalletActivityInjector) activity.getComponent();
            WalletActivity walletActivity = (WalletActivity) activity;
            MixinJobManager mixinjobManager = (MixinJobManager) ((FeatureFlagHub) component).host.secondaryStore.get();
        }
    }
}
