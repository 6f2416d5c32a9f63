/*
 * Declares one method that injects dependencies into a given Web3ReceiveSelectionFragment.
 */
package one.mixin.android.ui.wallet;

public interface Web3ReceiveSelectionFragment_GeneratedInjector {
  void injectWeb3ReceiveSelectionFragment(Web3ReceiveSelectionFragment web3ReceiveSelectionFragment);
}
