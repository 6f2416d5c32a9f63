package unnamed;

import android.view.View;

import one.mixin.android.ui.wallet.WalletActivity;
import one.mixin.android.ui.wallet.WalletSetupHost;

public final class WalletClickListener
implements View.OnClickListener {
    public final byte mode;
    public final WalletSetupHost fragment;

    public WalletClickListener(WalletSetupHost walletSetupHost, byte by) {
        this.mode = by;
        this.fragment = walletSetupHost;
    }

    @Override
    public final void onClick(View view) {
        byte mode = this.mode;
        WalletSetupHost walletSetupHost = this.fragment;
        switch (mode) {
            case 0: {
                WalletTarget target = walletSetupHost.walletTarget;
                if (target instanceof WalletTarget.Primary) {
                    walletSetupHost.showPrimaryActions();
                } else if (target instanceof WalletTarget.Classic) {
                    walletSetupHost.showClassicActions();
                } else if (target instanceof WalletTarget.Imported) {
                    walletSetupHost.showClassicActions();
                } else if (target instanceof WalletTarget.WatchOnly) {
                    walletSetupHost.showWatchActions();
                } else if (target instanceof WalletTarget.Safe) {
                    walletSetupHost.showWatchActions();
                } else if (target == null) {
                    walletSetupHost.showPrimaryActions();
                } else {
                    ConfigTypeAdapter.fail();
                }
                return;
            }
            case 1: {
                EventStream cameraRequest = new PermissionRequester(walletSetupHost.requireHostActivity()).request("android.permission.CAMERA");
                ScopeHolder scopeHolder = LifecycleScopes.from(walletSetupHost.getLifecycleOwner());
                WalletHostCallback hostCallback = new WalletHostCallback(walletSetupHost, (byte) 0);
                MultiConsumer consumer = new MultiConsumer((byte) 11, hostCallback);
                new ScopedSubscription(cameraRequest, (CompletableScope) scopeHolder.scope, (byte) 0).subscribe(consumer);
                return;
            }
            default: {
                WalletTarget target = walletSetupHost.walletTarget;
                if (target instanceof WalletTarget.Primary) {
                    int requestCode = WalletActivity.REQUEST_CODE;
                    WalletActivity.Companion.show(walletSetupHost.requireHostActivity(), WalletActivity.Destination.Search.INSTANCE, false);
                } else if (target instanceof WalletTarget.Classic) {
                    int requestCode = WalletActivity.REQUEST_CODE;
                    WalletActivity.Companion.show(walletSetupHost.requireHostActivity(), new WalletActivity.Destination.SearchWeb3(((WalletTarget.Classic) target).walletId), false);
                } else if (target instanceof WalletTarget.Imported) {
                    int requestCode = WalletActivity.REQUEST_CODE;
                    WalletActivity.Companion.show(walletSetupHost.requireHostActivity(), new WalletActivity.Destination.SearchWeb3(((WalletTarget.Imported) target).walletId), false);
                } else if (target instanceof WalletTarget.Safe) {
                    int requestCode = WalletActivity.REQUEST_CODE;
                    WalletActivity.Companion.show(walletSetupHost.requireHostActivity(), new WalletActivity.Destination.SearchWeb3(((WalletTarget.Safe) target).walletId), false);
                } else if (target instanceof WalletTarget.WatchOnly) {
                    int requestCode = WalletActivity.REQUEST_CODE;
                    WalletActivity.Companion.show(walletSetupHost.requireHostActivity(), new WalletActivity.Destination.SearchWeb3(((WalletTarget.WatchOnly) target).walletId), false);
                } else if (target == null) {
                    int requestCode = WalletActivity.REQUEST_CODE;
                    WalletActivity.Companion.show(walletSetupHost.requireHostActivity(), WalletActivity.Destination.Search.INSTANCE, false);
                } else {
                    ConfigTypeAdapter.fail();
                }
                return;
            }
        }
    }
}
