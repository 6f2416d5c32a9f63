/*
 * A click listener whose mode byte selects one of three actions on a wallet setup host. Mode 0
 * shows a set of actions matched to the host's current wallet target. Mode 1 requests the camera
 * permission and hands the result to a WalletHostCallback. Any other mode opens a wallet search
 * screen, scoped to one wallet ID when the target carries one. Both target-based branches treat a
 * null target like the primary wallet.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import one.mixin.android.ui.wallet.WalletActivity;
import one.mixin.android.ui.wallet.WalletSetupHost;

public final class WalletClickListener
implements View.OnClickListener {
    /**
     * 0 selects the actions, 1 the camera request, and any other value the search screen.
     */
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
                // The target is read at click time, so the action follows the host's target as it
                // is then, not as it was when the listener was built.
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
                    // Reached only for a target subtype that none of the checks above match.
                    UnreachableCheck.fail();
                }
                return;
            }
            case 1: {
                // Requests CAMERA at runtime through RxPermissions on the host activity; the
                // result arrives as an Observable of Boolean.
                Observable<Boolean> cameraRequest = new RxPermissions(walletSetupHost.requireHostActivity()).request("android.permission.CAMERA");
                // The subscription is disposed automatically when the host's lifecycle reaches
                // ON_DESTROY, so it does not outlive the host.
                AutoDisposeConverter<Boolean> scopeHolder = AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(walletSetupHost.getLifecycleOwner(), Lifecycle.Event.ON_DESTROY));
                WalletHostCallback hostCallback = new WalletHostCallback(walletSetupHost, (byte) 0);
                cameraRequest.as(scopeHolder).subscribe(hostCallback);
                return;
            }
            default: {
                WalletTarget target = walletSetupHost.walletTarget;
                // The primary wallet and a null target open the general Search destination; every
                // other listed target opens SearchWeb3 with that wallet's ID. The same false flag
                // is passed in every branch.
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
                    UnreachableCheck.fail();
                }
                return;
            }
        }
    }
}
