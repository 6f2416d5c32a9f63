/*
 * Compose lambda with two bodies chosen by variant. Variant 0 reads the wallet name, icon resource
 * and cash reward rate from the sheet's arguments and builds the reward text. It then draws
 * DrawDialogContent with three remembered callbacks. Variant 1 hands the composer to the sheet's
 * renderContent.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WalletSheetContent implements Function2 {
   // selects which body invoke runs
   public final byte variant;
   public final WalletSheet viewModel;

   public WalletSheetContent(WalletSheet viewModel) {
      this.variant = 0;
      this.viewModel = viewModel;
   }

   /**
    * The marker argument only selects this constructor, which sets variant 1.
    */
   public WalletSheetContent(WalletSheet viewModel, int marker) {
      this.variant = 1;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      byte variant = this.variant;
      WalletSheet sheet = this.viewModel;
      switch(variant) {
      case 0:
         Composer composer = (Composer)first;
         int changed = (Integer)second;
         if(ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
            String walletName = sheet.requireArgs().getString("args_wallet_name");
            // A missing wallet name is shown as an empty string.
            if(walletName == null) {
               walletName = "";
            }

            int iconRes = sheet.requireArgs().getInt("args_wallet_icon_res");
            String rate = SheetContent.formatRate(sheet.requireArgs().getString("args_cash_reward_apy"));
            String percent;
            // formatRate may return null, and then no reward text is shown. If it returns "4.5",
            // percent becomes "4.5%".
            if(rate != null) {
               percent = rate + "%";
            } else {
               percent = null;
            }

            String rewardText;
            // Each branch opens its own replace group with its own key, so switching between "no
            // rate" and "rate" keeps the slot table in step.
            if(percent == null) {
               composer.startReplaceGroup(451004167);
               composer.endReplaceGroup();
               rewardText = null;
            } else {
               composer.startReplaceGroup(451004168);
               rewardText = StringResources.formatString(2132018661, new Object[]{percent}, composer);
               composer.endReplaceGroup();
            }

            // Remember pattern: the stored callback is reused unless the sheet changed or the slot
            // is still EMPTY. The three callbacks (variants 0, 1 and 2) take three slots in a
            // fixed order, which must not change.
            boolean sheetChanged = composer.hasChanged(sheet);
            Object slot = composer.readSlot();
            SessionHelper empty = ComposerConstants.EMPTY;
            Object remembered;
            if(!sheetChanged && slot != empty) {
               remembered = slot;
            } else {
               remembered = new CallbackInvoker2(sheet, (byte)0);
               composer.writeSlot(remembered);
            }

            Function0 firstAction = (Function0)remembered;
            sheetChanged = composer.hasChanged(sheet);
            slot = composer.readSlot();
            if(!sheetChanged && slot != empty) {
               remembered = slot;
            } else {
               remembered = new CallbackInvoker2(sheet, (byte)1);
               composer.writeSlot(remembered);
            }

            Function0 secondAction = (Function0)remembered;
            sheetChanged = composer.hasChanged(sheet);
            slot = composer.readSlot();
            if(!sheetChanged && slot != empty) {
               // The parameter second is reused to hold the third callback.
               second = slot;
            } else {
               second = new CallbackInvoker2(sheet, (byte)2);
               composer.writeSlot(second);
            }

            Composables.DrawDialogContent(walletName, iconRes, rewardText, firstAction, secondAction, (Function0)second, composer, 0);
         } else {
            composer.skipGroup();
         }

         return Unit.INSTANCE;
      default:
         first = (Composer)first;
         ((Integer)second).getClass();
         int flags = TypeCaptureUtils.mixBits(1);
         sheet.renderContent(flags, (Composer)first);
         return Unit.INSTANCE;
      }
   }
}
