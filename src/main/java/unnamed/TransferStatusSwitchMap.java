/*
 * Maps each TransferStatus constant to a fixed case number from 1 to 5, looked up by ordinal and
 * built once when the class loads.
 */
package unnamed;

import one.mixin.android.ui.wallet.transfer.data.TransferStatus;

public abstract class TransferStatusSwitchMap {
   public static final int[] $SwitchMap$one$mixin$android$ui$wallet$transfer$data$TransferStatus;

   static {
      // Sized to the current number of enum constants. Any constant not listed below keeps the
      // value 0.
      int[] mapping = new int[TransferStatus.values().length];
      try {
         // Each lookup sits in its own try block, so a constant missing from the enum at runtime
         // leaves only its own slot at 0 and the class still loads.
         mapping[TransferStatus.AWAITING_CONFIRMATION.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[TransferStatus.FAILED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[TransferStatus.IN_PROGRESS.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[TransferStatus.SUCCESSFUL.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[TransferStatus.SIGNED.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$one$mixin$android$ui$wallet$transfer$data$TransferStatus = mapping;
   }
}
