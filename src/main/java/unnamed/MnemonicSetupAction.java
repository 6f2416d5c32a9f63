/*
 * A no-argument callback whose action byte selects one step on a shared CapabilitySession. Most
 * actions navigate back or to a named destination ("Pin", "Before", "Loading", "Address"), some
 * after logging or tracking an event. Action 3 only syncs the back callback's enabled state, and
 * action 4 is the one case that returns a NavigationSnapshot instead of Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.address.TransferDestinationInputFragment;
import one.mixin.android.ui.landing.SetupPinFragment;
import one.mixin.android.ui.setting.MnemonicPhraseBackupFragment;

public final class MnemonicSetupAction implements Function0 {

    public final byte action;

    public final CapabilitySession session;

    public MnemonicSetupAction(CapabilitySession session, byte action) {
        this.action = action;
        this.session = session;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                this.session.navigateBack();
                return Unit.INSTANCE;
            case 1: {
                MnemonicBackupCompanion companion = MnemonicPhraseBackupFragment.Companion;
                CapabilitySession.navigateTo(this.session, "Pin");
                return Unit.INSTANCE;
            }
            case 2: {
                MnemonicBackupCompanion companion = MnemonicPhraseBackupFragment.Companion;
                // With a PIN already set the flow skips to "Pin"; otherwise it starts at "Before".
                if (AccountState.hasPin()) {
                    CapabilitySession.navigateTo(this.session, "Pin");
                } else {
                    CapabilitySession.navigateTo(this.session, "Before");
                }
                return Unit.INSTANCE;
            }
            case 3:
                // The back callback is enabled only while back navigation is permitted and the
                // back stack holds more than one entry; a stack of exactly one leaves it disabled.
                this.session.backCallback.setEnabled(this.session.canNavigateBack && this.session.backStackSize() > 1);
                return Unit.INSTANCE;
            case 4:
                // Captures the start destination together with the current navigation history.
                return new NavigationSnapshot(this.session.startDestination, this.session.navigationState.history);
            case 5: {
                SetupPinFragment.Companion companion = SetupPinFragment.Companion;
                AppLogger.INSTANCE.log("MnemonicPhraseFragment Quiz completed");
                CapabilitySession.navigateTo(this.session, "Loading");
                return Unit.INSTANCE;
            }
            case 6: {
                SetupPinFragment.Companion companion = SetupPinFragment.Companion;
                AppLogger.INSTANCE.log("MnemonicPhraseFragment Quiz back pressed");
                this.session.navigateBack();
                return Unit.INSTANCE;
            }
            case 7: {
                TransferDestinationCompanion companion = TransferDestinationInputFragment.Companion;
                Analytics.track("address_book_add_start", null);
                CapabilitySession.navigateTo(this.session, "Address");
                return Unit.INSTANCE;
            }
            // Any action outside 0 to 6 takes the same path as 7: it tracks address_book_add_start
            // with no properties and navigates to "Address".
            default: {
                TransferDestinationCompanion companion = TransferDestinationInputFragment.Companion;
                Analytics.track("address_book_add_start", null);
                CapabilitySession.navigateTo(this.session, "Address");
                return Unit.INSTANCE;
            }
        }
    }
}
