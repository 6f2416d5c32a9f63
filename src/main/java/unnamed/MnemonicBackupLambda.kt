/*
 * Dispatches on variant. Variant 0 takes a mnemonic phrase, stores it on the fragment and starts
 * its verification in a coroutine. Any other variant registers the backup flow's screens on a
 * ComposeScope. The same fragment and AlertViewModel are passed into every step lambda created
 * here, so all screens act on the same objects. Both branches return Unit.
 */
package unnamed

import kotlinx.coroutines.launch
import one.mixin.android.ui.setting.MnemonicPhraseBackupFragment

final class MnemonicBackupLambda(
    val fragment: MnemonicPhraseBackupFragment,
    val callback: AlertViewModel,
    val variant: Byte
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        val variant = this.variant
        val alertViewModel = this.callback
        val fragment = this.fragment
        // Every variant other than 0 takes the registration branch. value is cast to the type that
        // branch expects and throws ClassCastException if it has another type.
        return when (variant.toInt()) {
            0 -> {
                val mnemonicPhrase = value as String
                fragment.mnemonicPhrase = mnemonicPhrase
                // The phrase is stored before launching, and invoke returns without waiting for
                // verification to finish.
                LifecycleScopes.lifecycleScope(fragment.z()).launch {
                    verifyMnemonicPhrase(fragment, mnemonicPhrase, alertViewModel)
                }
                Unit
            }
            else -> {
                val navGraphBuilder = value as ComposeScope
                // Routes are registered in the order Initial, Before, Pin, MnemonicPhrase and
                // MnemonicPhraseVerify. The step lambdas carry variants 1, 2, 3 and 0, and the
                // last route uses MnemonicVerifyLambda instead.
                val mnemonicStepLambda = MnemonicStepLambda(fragment, alertViewModel, 1)
                val colorScheme3 = ColorScheme3(-1275620599, true, mnemonicStepLambda)
                GeneralUtils.registerWithOptions(
                    navGraphBuilder, "Initial", null,
                    colorScheme3, 254
                )

                val mnemonicStepLambda2 = MnemonicStepLambda(fragment, alertViewModel, 2)
                val colorScheme32 = ColorScheme3(-1855832974, true, mnemonicStepLambda2)
                GeneralUtils.registerWithOptions(
                    navGraphBuilder, "Before", null,
                    colorScheme32, 254
                )

                val mnemonicStepLambda3 = MnemonicStepLambda(fragment, alertViewModel, 3)
                val colorScheme33 = ColorScheme3(1967136913, true, mnemonicStepLambda3)
                GeneralUtils.registerWithOptions(
                    navGraphBuilder, "Pin", null,
                    colorScheme33, 254
                )

                val mnemonicStepLambda4 = MnemonicStepLambda(fragment, alertViewModel, 0)
                val colorScheme34 = ColorScheme3(1495139504, true, mnemonicStepLambda4)
                GeneralUtils.registerWithOptions(
                    navGraphBuilder, "MnemonicPhrase", null,
                    colorScheme34, 254
                )

                val mnemonicVerifyLambda = MnemonicVerifyLambda(2, fragment)
                val colorScheme35 = ColorScheme3(1023142095, true, mnemonicVerifyLambda)
                GeneralUtils.registerWithOptions(
                    navGraphBuilder, "MnemonicPhraseVerify", null,
                    colorScheme35, 254
                )

                Unit
            }
        }
    }
}
