package unnamed;

import one.mixin.android.web3.details.Web3BtcOutputsFragment;

public interface Web3BtcOutputsListener {
    /**
     * Called with the fragment instance that the implementation binds to.
     */
    void bindFragment(Web3BtcOutputsFragment f);
}
