/*
 * Callback with a single method that is handed a Web3TransactionFragment.
 */
package unnamed;

import one.mixin.android.web3.details.Web3TransactionFragment;

public interface Web3TransactionCallback {
    void onFragmentAttached(Web3TransactionFragment fragment);
}
