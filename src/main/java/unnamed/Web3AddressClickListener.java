/*
 * Click listener for a Web3 address fragment whose action depends on kind. Kind 0 runs the
 * activity's back handling, and any other value opens a fixed support page through
 * ActivityNavigator.
 */
package unnamed;

import android.view.View;

import one.mixin.android.web3.receive.Web3AddressFragment;

public final class Web3AddressClickListener implements View.OnClickListener {
    public final byte kind;
    public final Web3AddressFragment fragment;

    public Web3AddressClickListener(Web3AddressFragment fragment, byte b) {
        this.kind = b;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case (byte) 0:
                ActionHandler3 handler;
                FragmentActivityHolder activity = this.fragment.E();
                // With no activity or no back handler, the click does nothing.
                if (activity != null) {
                    handler = activity.getBackHandler();
                    if (handler != null) {
                        handler.handleBack();
                        return;
                    }
                    return;
                }
                return;
            default:
                ActivityNavigator.openUrl(this.fragment.U0(), "https://help.example/support", "deposit", "web3");
                return;
        }
    }
}
