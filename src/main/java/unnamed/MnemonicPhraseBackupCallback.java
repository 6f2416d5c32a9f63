/*
 * No-argument callback bound to a MnemonicPhraseBackupFragment, with its action chosen by a byte
 * id fixed at construction, so one class serves several call sites. Ids 1, 2 and 5 call proceed on
 * the fragment. Ids 0, 3 and 4, and every value without a case, send a back press through the host
 * activity's OnBackPressedDispatcher. Each path returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.setting.MnemonicPhraseBackupFragment;

public final class MnemonicPhraseBackupCallback implements Function0 {
    /**
     * Selects the branch in invoke; any value other than 0 to 5 falls through to the back-press
     * path after the switch.
     */
    public final byte $id;
    public final MnemonicPhraseBackupFragment this$0;

    public MnemonicPhraseBackupCallback(MnemonicPhraseBackupFragment mnemonicPhraseBackupFragment, byte id) {
        this.$id = id;
        this.this$0 = mnemonicPhraseBackupFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0: {
                MnemonicPhraseBackupFragment mnemonicPhraseBackupFragment = this.this$0;
                TaggedValueHolder taggedValueHolder = MnemonicPhraseBackupFragment.Companion;
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the callback fires.
                mnemonicPhraseBackupFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return Unit.INSTANCE;
            }
            case 1: {
                MnemonicPhraseBackupFragment mnemonicPhraseBackupFragment = this.this$0;
                TaggedValueHolder taggedValueHolder = MnemonicPhraseBackupFragment.Companion;
                // Ids 1, 2 and 5 behave identically, so changing one case alone makes them
                // diverge.
                mnemonicPhraseBackupFragment.proceed();
                return Unit.INSTANCE;
            }
            case 2: {
                MnemonicPhraseBackupFragment mnemonicPhraseBackupFragment = this.this$0;
                TaggedValueHolder taggedValueHolder = MnemonicPhraseBackupFragment.Companion;
                mnemonicPhraseBackupFragment.proceed();
                return Unit.INSTANCE;
            }
            case 3: {
                MnemonicPhraseBackupFragment mnemonicPhraseBackupFragment = this.this$0;
                TaggedValueHolder taggedValueHolder = MnemonicPhraseBackupFragment.Companion;
                mnemonicPhraseBackupFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return Unit.INSTANCE;
            }
            case 4: {
                MnemonicPhraseBackupFragment mnemonicPhraseBackupFragment = this.this$0;
                TaggedValueHolder taggedValueHolder = MnemonicPhraseBackupFragment.Companion;
                mnemonicPhraseBackupFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return Unit.INSTANCE;
            }
            case 5: {
                MnemonicPhraseBackupFragment mnemonicPhraseBackupFragment = this.this$0;
                TaggedValueHolder taggedValueHolder = MnemonicPhraseBackupFragment.Companion;
                mnemonicPhraseBackupFragment.proceed();
                return Unit.INSTANCE;
            }
        }
        // Default for any id without a case, such as 6 or -1; it does the same back press as ids
        // 0, 3 and 4.
        MnemonicPhraseBackupFragment mnemonicPhraseBackupFragment = this.this$0;
        TaggedValueHolder taggedValueHolder = MnemonicPhraseBackupFragment.Companion;
        mnemonicPhraseBackupFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        return Unit.INSTANCE;
    }
}
