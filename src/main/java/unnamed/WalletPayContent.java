/*
 * Acts as a Compose content lambda, taking a Composer and a changed-flags int, bound to the
 * payment bottom-sheet fragment. The mode set at construction picks what it draws. Mode 0 reads
 * the fragment's step state and draws the matching screen, falling back to loading content while a
 * step's data is still null. Modes 1 and 2, and every other value, call PayContent, DoneContent or
 * LoadingContent directly. Every mode returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.valtatix.walletkit.client.Wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import one.mixin.android.ui.tip.wc.pay.WalletConnectPayBottomSheetDialogFragment;

public final class WalletPayContent implements Function2 {
    public final byte mode;
    public final WalletConnectPayBottomSheetDialogFragment fragment;

    /**
     * This constructor always selects mode 0, the step-driven screen.
     */
    public WalletPayContent(WalletConnectPayBottomSheetDialogFragment fragment) {
        this.mode = 0;
        this.fragment = fragment;
    }

    // Mode 0 renders the screen for the current payment step; the other modes call a single composable of the fragment.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte mode = this.mode;
        WalletConnectPayBottomSheetDialogFragment fragment = this.fragment;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (mode) {
            case 0:
                int intValue = num.intValue();
                // The helper receives bit 0 of the flags and whether the low two bits differ from
                // 2. When it returns false, the whole group is skipped with skipToGroupEnd instead
                // of being redrawn. For example, flags of 2 pass false as the second argument.
                if (ComposerHelper.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
                    WalletConnectPayBottomSheetDialogFragment.Step step = (WalletConnectPayBottomSheetDialogFragment.Step) fragment.stepState.getValue();
                    switch (step) {
                        case Loading:
                            // Each branch wraps its call in a group with its own key, and every
                            // start is matched by an end. Without that, the composer cannot tell
                            // the branches apart or keep its slot table balanced.
                            composer.startReplaceGroup(-1940751151);
                            fragment.LoadingContent(0, composer);
                            composer.endReplaceGroup();
                            break;
                        case SelectOption:
                            composer.startReplaceGroup(-33682527);
                            Wallet.Model.PaymentOptionsResponse paymentOptionsResponse = (Wallet.Model.PaymentOptionsResponse) fragment.paymentOptionsState.getValue();
                            // Options that have not arrived yet show loading content. The nested
                            // group keys keep the two cases distinct inside the outer step group.
                            if (paymentOptionsResponse != null) {
                                composer.startReplaceGroup(-33596843);
                                fragment.SelectOptionContent(paymentOptionsResponse, composer, 0);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-33515871);
                                fragment.LoadingContent(0, composer);
                                composer.endReplaceGroup();
                            }
                            composer.endReplaceGroup();
                            break;
                        case CollectData:
                            composer.startReplaceGroup(-33392274);
                            String str = (String) fragment.collectDataState.getValue();
                            // Collect-data input that is still null falls back to the loading
                            // view, in the same way as the option step.
                            if (str != null) {
                                composer.startReplaceGroup(-33314278);
                                fragment.CollectDataContent(str, composer, 0);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-33238111);
                                fragment.LoadingContent(0, composer);
                                composer.endReplaceGroup();
                            }
                            composer.endReplaceGroup();
                            break;
                        case Done:
                            composer.startReplaceGroup(-1940731314);
                            fragment.DoneContent(0, composer);
                            composer.endReplaceGroup();
                            break;
                        case Error:
                            composer.startReplaceGroup(-1940729896);
                            fragment.ErrorContent((String) fragment.errorMessageState.getValue(), composer, 0);
                            composer.endReplaceGroup();
                            break;
                        default:
                            // A step value with no matching case throws instead of drawing
                            // nothing.
                            throw ErrorMessages.noBranchMatched(composer, -1940751892, false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                // Unlike mode 0, these modes have no skip check and always call the composable,
                // passing flags derived from 1.
                fragment.PayContent(Flags.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                fragment.DoneContent(Flags.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            default:
                num.intValue();
                fragment.LoadingContent(Flags.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
        }
    }

    /**
     * The caller chooses the mode here.
     */
    public WalletPayContent(WalletConnectPayBottomSheetDialogFragment fragment, int value, byte mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
