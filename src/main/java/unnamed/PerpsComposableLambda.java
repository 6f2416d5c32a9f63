/*
 * Compose content lambda for a position screen, with two behaviours chosen by mode. Mode 0 wraps a
 * remembered mode 1 copy of itself, built from the same fields, in ThemeDefaults.ThemedContent.
 * Any other mode draws PerpsPositionViews.PositionContent with a close callback and a share
 * callback bound to the activity. Both modes skip their group when ComposerHelper.shouldExecute
 * says the content need not run.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.mixin.android.ui.home.web3.trade.perps.PerpsActivity;
import one.mixin.android.ui.home.web3.trade.perps.PerpsPositionViews;

public final class PerpsComposableLambda implements Function2 {
    public final PerpsActivity activity;
    public final BadgeItem positionData;
    public final String symbol;
    public final String amount;
    public final String side;
    public final String leverage;
    public final String source;
    /**
     * Selects the branch in invoke: 0 for the themed wrapper, any other value for the position
     * content.
     */
    public final byte mode;

    public PerpsComposableLambda(String symbol, String amount, String side, String leverage, BadgeItem positionData, PerpsActivity activity, String source, byte mode) {
        this.mode = mode;
        this.symbol = symbol;
        this.amount = amount;
        this.side = side;
        this.leverage = leverage;
        this.positionData = positionData;
        this.activity = activity;
        this.source = source;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        switch (mode) {

            case 0 -> {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedArg;
                int b0 = PerpsActivity.FLAGS;
                // Bit 0 and the low two bits of the changed flags feed shouldExecute; when it
                // returns false the composer skips to the end of the group.
                if (ComposerHelper.shouldExecute(composer, flags & 1, (flags & 3) != 2)) {
                    ThemeDefaults.ThemedContent(false, ComposableLambdas.remember(-1068064795, new PerpsComposableLambda(this.symbol, this.amount, this.side, this.leverage, this.positionData, this.activity, this.source, (byte) 1), composer), composer, 48, 1);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default -> {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedArg;
                int b0 = PerpsActivity.FLAGS;
                if (ComposerHelper.shouldExecute(composer, flags & 1, (flags & 3) != 2)) {
                    PerpsActivity perpsActivity = this.activity;
                    // Each changed and rememberedValue pair reads the next slot in order, so the
                    // two remembered callbacks must keep this order across compositions.
                    boolean isChangedA = composer.changed(perpsActivity);
                    Object rememberedValueA = composer.rememberedValue();

                    Object empty = ComposerConstants.EMPTY;
                    // The callback is rebuilt only when the activity changed or the slot is still
                    // empty, and is stored back for later compositions.
                    if (isChangedA || rememberedValueA == empty) {
                        rememberedValueA = new PerpsActivityCallback(perpsActivity, (byte) 0);
                        composer.updateRememberedValue(rememberedValueA);
                    }
                    Function0 closeAction = (Function0) rememberedValueA;
                    boolean isChangedA2 = composer.changed(perpsActivity);
                    Object rememberedValueA2 = composer.rememberedValue();
                    if (isChangedA2 || rememberedValueA2 == empty) {
                        // Bound to the activity's showSharePosition method, which takes a position
                        // item.
                        rememberedValueA2 = new PerpsActionHandler(1, perpsActivity, PerpsActivity.class, "showSharePosition", "showSharePosition(Lone/mixin/android/api/response/perps/PerpsPositionItem;)V", 0, (byte) 1);
                        composer.updateRememberedValue(rememberedValueA2);
                    }
                    MethodReferenceLambda shareAction = (MethodReferenceLambda) rememberedValueA2;
                    // Read on every composition rather than remembered, so PositionContent gets
                    // the selection current at that composition.
                    String selection = perpsActivity.currentSelection();
                    PerpsPositionViews.PositionContent(this.symbol, this.amount, this.side, this.leverage, this.positionData, closeAction, (Function1) shareAction, this.source, selection, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
