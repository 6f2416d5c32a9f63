/*
 * Opens the swap screen for an input and an output asset, and bits of a mask decide an optional
 * flag and whether the reference is passed on.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import one.mixin.android.ui.home.web3.trade.SwapActivity;
import unnamed.swap.AppHelper;

public final class SwapDialogHelper {
   private SwapDialogHelper() {
   }

   public static void showDialog(FragmentActivity activity, String input, String output, String reference, int mask) {
      boolean flag;
      if ((mask & 32) != 0) {
         flag = true;
      } else {
         flag = false;
      }

      int referenceMask = mask & 64;
      String referenceValue = reference;
      // Bit 64 drops the reference and bit 32 sets the flag, so mask 96 opens with the flag on and
      // no reference.
      if (referenceMask != 0) {
         referenceValue = null;
      }

      int swapStable = SwapActivity.$stable;
      AppHelper.openSwap(activity, input, output, null, null, flag, referenceValue, null, null, 0, 384);
   }
}
