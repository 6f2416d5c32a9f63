/*
 * A no-argument callback that hides the keyboard on the fragment's view and opens WalletActivity
 * at the address book detail destination. It passes the address and the wallet id held by the
 * fragment, then returns Unit so it can act as a Kotlin Function0.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.wallet.WalletActivity;

public final class OpenAddressDetailAction implements Function0 {
  public final ComposeFragment3 fragment;
  public final AddressInfo address;

  public OpenAddressDetailAction(ComposeFragment3 fragment, AddressInfo address) {
    this.fragment = fragment;
    this.address = address;
  }

  @Override
  public final Object invoke() {
    ComposeFragment3 fragment = this.fragment;
    ViewUtils.hideKeyboard(fragment.requireView());
    Activity activity = fragment.requireActivity();
    // The wallet id is read from the fragment's address holder when invoke runs, not when the
    // action is built, and is cast to String.
    String walletId = (String) fragment.address.getValue();
    AddressInfo address = this.address;
    // The destination and both arguments travel as extras on one explicit intent.
    Intent intent = new Intent(activity, WalletActivity.class);
    intent.putExtra("destination", WalletActivity.Destination.AddressBookDetail.INSTANCE);
    intent.putExtra("args_address", address);
    intent.putExtra("args_wallet_id", walletId);
    activity.startActivity(intent);
    return Unit.INSTANCE;
  }
}
