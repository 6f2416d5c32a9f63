/*
 * Routes taps on the add-wallet sheet's options to the fragment's callback and then closes the
 * sheet. Each listener is built with an action code that fixes which option it stands for. onClick
 * reads the fragment's callback at tap time, so a callback set after the listener was created is
 * still used, and a null callback is skipped while the sheet still closes.
 */
package unnamed;

import android.view.View;

import one.mixin.android.ui.wallet.AddWalletBottomSheetDialogFragment;

public final class AddWalletClickListener implements View.OnClickListener {
   public final byte action;
   public final AddWalletBottomSheetDialogFragment fragment;

   public AddWalletClickListener(AddWalletBottomSheetDialogFragment fragment, byte action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      byte action = this.action;
      AddWalletBottomSheetDialogFragment fragment = this.fragment;
      // Code 0 only dismisses. Codes 1 to 3 and every other value send the matching Action before
      // dismissing, so code 7, for example, behaves like CREATE_WALLET.
      switch(action) {
      case 0:
         fragment.dismiss();
         break;
      case 1:
         DispatchingFunction1 watchCallback = fragment.callback;
         if (watchCallback != null) {
            watchCallback.invoke(AddWalletBottomSheetDialogFragment.Action.ADD_WATCH_ADDRESS);
         }

         fragment.dismiss();
         break;
      case 2:
         DispatchingFunction1 mnemonicCallback = fragment.callback;
         if (mnemonicCallback != null) {
            mnemonicCallback.invoke(AddWalletBottomSheetDialogFragment.Action.IMPORT_MNEMONIC);
         }

         fragment.dismiss();
         break;
      case 3:
         DispatchingFunction1 privateKeyCallback = fragment.callback;
         if (privateKeyCallback != null) {
            privateKeyCallback.invoke(AddWalletBottomSheetDialogFragment.Action.IMPORT_PRIVATE_KEY);
         }

         fragment.dismiss();
         break;
      default:
         DispatchingFunction1 createCallback = fragment.callback;
         if (createCallback != null) {
            createCallback.invoke(AddWalletBottomSheetDialogFragment.Action.CREATE_WALLET);
         }

         fragment.dismiss();
      }

   }
}
