/*
 * Composable body, invoked with a Composer and a changed mask, for a transfer confirmation screen.
 * Its captured arguments are held unchanged in fields. On each execution it shows a ThemedSurface
 * while isEnabledState is true, then always calls a8n.a with a heading string, onDismiss, a zs
 * content built from context, and an ncd lambda that receives nearly every captured value.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import android.content.Context;

import java.math.BigDecimal;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import one.mixin.android.vo.safe.TokenItem;

public final class TransferConfirmContent implements Function2 {
    public final Function0 onDismiss;
    public final MutableState isEnabledState;
    public final Context context;
    public final Boolean isChecked;
    public final MutableState selectedState;
    public final isd viewModel;
    public final int count;
    public final MutableState sheetState;
    public final String title;
    public final String subtitle;
    public final boolean isLoading;
    public final Function0 onConfirm;
    public final Function1 onSelect;
    public final TokenItem token;
    public final BigDecimal amount;
    public final String address;
    public final BigDecimal fee;
    public final String memo;
    public final MutableState balanceState;
    public final CoroutineScope scope;
    public final x6e session;
    public final String assetId;
    public final String chainId;
    public final String destination;
    public final String label;
    public final String hint;
    public final Function1 onReview;
    public final String reference;
    public final MutableState feeState;
    public final boolean showPreview;
    public final List options;
    public final boolean canSend;
    public final MutableState networkState;
    public final MutableState tabState;
    public final MutableState pageState;
    public final MutableState errorState;
    public final MutableState gasState;
    public final boolean isFinal;
    public final BigDecimal maxAmount;
    public final swh transferModel;
    public final py6 paramsHolder;

    /**
     * Assigns each argument to its same-named field with no validation.
     */
    public TransferConfirmContent(Function0 onDismiss, MutableState isEnabledState, Context context, Boolean isChecked,
            MutableState selectedState, isd viewModel, int count, MutableState sheetState, String title, String subtitle,
            boolean isLoading, Function0 onConfirm, Function1 onSelect, TokenItem token, BigDecimal amount,
            String address, BigDecimal fee, String memo, MutableState balanceState, CoroutineScope scope, x6e session,
            String assetId, String chainId, String destination, String label, String hint, Function1 onReview,
            String reference, MutableState feeState, boolean showPreview, List options, boolean canSend, MutableState networkState,
            MutableState tabState, MutableState pageState, MutableState errorState, MutableState gasState, boolean isFinal, BigDecimal maxAmount,
            swh transferModel, py6 paramsHolder) {
        this.onDismiss = onDismiss;
        this.isEnabledState = isEnabledState;
        this.context = context;
        this.isChecked = isChecked;
        this.selectedState = selectedState;
        this.viewModel = viewModel;
        this.count = count;
        this.sheetState = sheetState;
        this.title = title;
        this.subtitle = subtitle;
        this.isLoading = isLoading;
        this.onConfirm = onConfirm;
        this.onSelect = onSelect;
        this.token = token;
        this.amount = amount;
        this.address = address;
        this.fee = fee;
        this.memo = memo;
        this.balanceState = balanceState;
        this.scope = scope;
        this.session = session;
        this.assetId = assetId;
        this.chainId = chainId;
        this.destination = destination;
        this.label = label;
        this.hint = hint;
        this.onReview = onReview;
        this.reference = reference;
        this.feeState = feeState;
        this.showPreview = showPreview;
        this.options = options;
        this.canSend = canSend;
        this.networkState = networkState;
        this.tabState = tabState;
        this.pageState = pageState;
        this.errorState = errorState;
        this.gasState = gasState;
        this.isFinal = isFinal;
        this.maxAmount = maxAmount;
        this.transferModel = transferModel;
        this.paramsHolder = paramsHolder;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int intValue = (Integer) object2;
        // Runs unless bit 0 is clear and bits 0-1 equal 2: intValue 2 skips, while 0, 1 or 3 run
        // the body.
        if (ComposerHelper.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
            MutableState enabledState = this.isEnabledState;
            // The state value is unboxed, so a null stored there would throw NullPointerException.
            if ((Boolean) enabledState.getValue()) {
                // Distinct group keys for the shown and hidden branches stop the surface's
                // remembered slots from being matched against the empty branch.
                composer.startReplaceGroup(1478430235);
                Object cached = composer.rememberedValue();
                rhp empty = on3.a;
                // Both n1d callbacks capture only the MutableState object, whose identity is
                // fixed, so they are created on first composition and never invalidated.
                if (cached == empty) {
                    cached = new n1d(enabledState, (byte) 3);
                    composer.updateRememberedValue(cached);
                }
                Function0 function02 = (Function0) cached;
                Object cached1 = composer.rememberedValue();
                if (cached1 == empty) {
                    cached1 = new n1d(enabledState, (byte) 4);
                    composer.updateRememberedValue(cached1);
                }
                // defaults 105 (0x69) sets bits 0, 3, 5 and 6, so modifier, onCancel, cancelText
                // and title take defaults and no cancel button appears; changed 12583344
                // (0xC001B0) marks the onDismiss, onConfirm and content fields as static.
                DialogHelpers.ThemedSurface(null, function02, (Function0) cached1, null, sfp.b(2132017594, composer), null, null, bhn.a_4, composer, 12583344,
                        105);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1478765624);
                composer.endReplaceGroup();
            }
            String heading = sfp.b(2132017832, composer);
            Context context;
            yj3 composableContent = fuo.e(-339727799, new zs(context = this.context, (byte) 6), composer);
            // Argument order must match the ncd constructor; enabledState is passed between
            // networkState and tabState, not where its field sits.
            yj3 composableLambda = fuo.e(334194100,
                    new ncd(this.isChecked, selectedState, context, viewModel, count, sheetState, title, subtitle,
                    isLoading, onConfirm, onSelect, token, amount, address, fee, memo, balanceState, scope, session,
                    assetId, chainId, destination, label, hint, onReview, reference, feeState, showPreview, options,
                    canSend, networkState, enabledState, tabState, pageState, errorState, gasState, isFinal,
                    maxAmount, transferModel, paramsHolder), composer);
            // defaults 210 (0xD2) sets bits 1, 4, 6 and 7, the positions that receive the null and
            // 0 placeholders; the literal false at position 2 is passed explicitly.
            a8n.a(heading, null, false, onDismiss, null, composableContent, 0, null, composableLambda, composer, 100860288, 210);
        } else {
            // A skipped call keeps the previously emitted content.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
