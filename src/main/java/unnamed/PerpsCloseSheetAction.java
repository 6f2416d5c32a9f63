/*
 * When invoked, either closes inline or opens a close sheet. If the fragment closes inline, all
 * captured state goes to PerpsCloseSheet.closeInline. Otherwise, when allowed and no close sheet
 * is already showing, it dismisses the current sheet, fires the margin tracker and an analytics
 * event, and shows a new close sheet. It always returns Unit.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class PerpsCloseSheetAction implements Function0 {
    public final boolean $canShowSheet;
    public final DismissCallback $callback;
    public final ActionCallbacks $marginTracker;
    public final FormState $tradeArgs;
    public final String $symbol;
    public final PerpsCloseSheet fragment;

    public PerpsCloseSheetAction(PerpsCloseSheet fragment, String symbol, boolean canShowSheet, DismissCallback callback, ActionCallbacks marginTracker, FormState tradeArgs, boolean reduceMargin, String source, ArrayList items, BigDecimal amount, CoroutineScope scope, StateHolder state1, StateHolder state2, StateHolder state3, StateHolder state4, StateHolder state5, TokenRepository tokenRepository, StateHolder feeFlow) {
        this.fragment = fragment;
        $symbol = symbol;
        $canShowSheet = canShowSheet;
        $callback = callback;
        $marginTracker = marginTracker;
        $tradeArgs = tradeArgs;
        $reduceMargin = reduceMargin;
        $source = source;
        $items = items;
        $amount = amount;
        $scope = scope;
        $balanceFlow = state1;
        $priceFlow = state2;
        $leverageFlow = state3;
        $marginFlow = state4;
        $pnlFlow = state5;
        $tokenRepository = tokenRepository;
        $feeFlow = feeFlow;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The inline path ignores $canShowSheet, $callback and $marginTracker; only the sheet path
        // uses them.
        if (fragment.isInlineClose()) {
            PerpsCloseSheet.closeInline($reduceMargin, $tradeArgs, fragment, $source, $items, $amount, $scope, $balanceFlow, $priceFlow, $leverageFlow, $marginFlow, $pnlFlow, $tokenRepository, $feeFlow, $symbol);
        } else if ($canShowSheet && fragment.getSheetManager().findByTag("PerpsCloseBottomSheetDialogFragment") == null) {
            // Reached only when the fragment manager has no fragment under the sheet tag, so
            // repeated invocations cannot stack a second sheet. $callback must be a
            // SheetDismissCallback, or the cast throws ClassCastException.
            if ($callback != null) {
                ((SheetDismissCallback) $callback).close();
            }
            // The tracker and the analytics event run before the new sheet is shown, and only on
            // the sheet path.
            ActionCallbacks.trigger($marginTracker);
            Analytics.track("trade_perps_reduce_margin_preview", null);
            // The same tag string is used for show and for the lookup above, which is what makes
            // the duplicate check work.
            ConfigTagHelper.newPerpsCloseSheet(ArgsBundle.from($tradeArgs), $symbol, null, 4).show(fragment.getSheetManager(), "PerpsCloseBottomSheetDialogFragment");
        }
        return Unit.INSTANCE;
    }

    /**
     * These captured values are passed to closeInline unchanged.
     */
    public final boolean $reduceMargin;
    public final String $source;
    public final ArrayList $items;
    public final BigDecimal $amount;
    public final CoroutineScope $scope;
    public final StateHolder $balanceFlow;
    public final StateHolder $priceFlow;
    public final StateHolder $leverageFlow;
    public final StateHolder $marginFlow;
    public final StateHolder $pnlFlow;
    public final TokenRepository $tokenRepository;
    public final StateHolder $feeFlow;
}
