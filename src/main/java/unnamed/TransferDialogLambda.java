/*
 * Column-scope composable content that carries forty captured values into two pieces of UI. invoke
 * either skips to the end of its group or builds a PositionDetailContent from the first
 * thirty-seven fields, in declaration order, and a SwitchedLambda of kind 5 from iconName and the
 * last three fields. Both are wrapped by ComposableLambdas.remember with fixed keys and passed to
 * columnLayout with LayoutModifiers.fillVertical. The constructor only stores its arguments, so
 * the object holds no other state, and every invoke returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import android.content.Context;

import java.math.BigDecimal;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import one.mixin.android.vo.safe.TokenItem;

public final class TransferDialogLambda implements TriFunction {
    /**
     * A boxed Boolean, so unlike showFiat it can hold null; it is passed on unchanged.
     */
    public final Boolean btcFiat;
    public final androidx.compose.runtime.MutableState chainIcon;
    public final Context context;
    public final ProgressState viewModel;
    public final int borderSize;
    /**
     * The only field handed to both PositionDetailContent and the SwitchedLambda.
     */
    public final androidx.compose.runtime.MutableState iconName;
    public final String name;
    public final String networkId;
    public final boolean groupItem;
    public final Function0 onNameChanged;
    public final Function1 onValueChange;
    public final TokenItem tokenItem;
    public final BigDecimal updatedAt;
    public final String chainId;
    public final BigDecimal stepNumber;
    public final String paddingValues;
    public final androidx.compose.runtime.MutableState finalValue;
    public final CoroutineScope coroutineScope;
    public final TokenRepository tokenRepository;
    public final String label;
    public final String hint;
    public final String toolbarIconSize;
    public final String policyState;
    public final String value;
    public final Function1 onStateChange;
    public final String labelValue;
    public final androidx.compose.runtime.MutableState searchState;
    public final boolean showError;
    public final List tokens;
    public final boolean disabled;
    public final androidx.compose.runtime.MutableState icon;
    public final androidx.compose.runtime.MutableState onSearch;
    public final androidx.compose.runtime.MutableState title;
    public final androidx.compose.runtime.MutableState titleIcon;
    public final androidx.compose.runtime.MutableState toolbarIcon;
    public final androidx.compose.runtime.MutableState toolbarTitle;
    /**
     * The last field passed to PositionDetailContent; the three after it go only to the
     * SwitchedLambda.
     */
    public final boolean showFiat;
    public final BigDecimal transitionDuration;
    public final DismissCallback tokenSymbol;
    public final ActionCallbacks txHash;

    /**
     * Stores every argument in the field of the same name, in the same order; nothing is checked,
     * copied or derived here.
     */
    public TransferDialogLambda(
            Boolean btcFiat,
            androidx.compose.runtime.MutableState chainIcon,
            Context context,
            ProgressState viewModel,
            int borderSize,
            androidx.compose.runtime.MutableState iconName,
            String name, String networkId,
            boolean groupItem,
            Function0 onNameChanged,
            Function1 onValueChange,
            TokenItem tokenItem,
            BigDecimal updatedAt,
            String chainId,
            BigDecimal stepNumber,
            String paddingValues,
            androidx.compose.runtime.MutableState finalValue,
            CoroutineScope coroutineScope,
            TokenRepository tokenRepository,
            String label,
            String hint,
            String toolbarIconSize,
            String policyState,
            String value,
            Function1 onStateChange,
            String labelValue,
            androidx.compose.runtime.MutableState searchState,
            boolean showError,
            List tokens,
            boolean disabled,
            androidx.compose.runtime.MutableState icon,
            androidx.compose.runtime.MutableState onSearch,
            androidx.compose.runtime.MutableState title,
            androidx.compose.runtime.MutableState titleIcon,
            androidx.compose.runtime.MutableState toolbarIcon,
            androidx.compose.runtime.MutableState toolbarTitle,
            boolean showFiat, BigDecimal transitionDuration, DismissCallback tokenSymbol, ActionCallbacks txHash) {
        this.btcFiat = btcFiat;
        this.chainIcon = chainIcon;
        this.context = context;
        this.viewModel = viewModel;
        this.borderSize = borderSize;
        this.iconName = iconName;
        this.name = name;
        this.networkId = networkId;
        this.groupItem = groupItem;
        this.onNameChanged = onNameChanged;
        this.onValueChange = onValueChange;
        this.tokenItem = tokenItem;
        this.updatedAt = updatedAt;
        this.chainId = chainId;
        this.stepNumber = stepNumber;
        this.paddingValues = paddingValues;
        this.finalValue = finalValue;
        this.coroutineScope = coroutineScope;
        this.tokenRepository = tokenRepository;
        this.label = label;
        this.hint = hint;
        this.toolbarIconSize = toolbarIconSize;
        this.policyState = policyState;
        this.value = value;
        this.onStateChange = onStateChange;
        this.labelValue = labelValue;
        this.searchState = searchState;
        this.showError = showError;
        this.tokens = tokens;
        this.disabled = disabled;
        this.icon = icon;
        this.onSearch = onSearch;
        this.title = title;
        this.titleIcon = titleIcon;
        this.toolbarIcon = toolbarIcon;
        this.toolbarTitle = toolbarTitle;
        this.showFiat = showFiat;
        this.transitionDuration = transitionDuration;
        this.tokenSymbol = tokenSymbol;
        this.txHash = txHash;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope2 columnScope = (ColumnScope2) scopeArg;
        Composer composer = (Composer) composerArg;
        // Unboxing throws NullPointerException if changedArg is null and ClassCastException if it
        // is not an Integer.
        int changedFlags = (Integer) changedArg;
        // Dereferences the scope only so that a null scope fails here with NullPointerException;
        // the scope is not used after this line.
        columnScope.getClass();
        // The second argument is false only when bits 0 and 4 of changedFlags read exactly 16 (bit
        // 4 set, bit 0 clear), so 16 gives false and 17 or 0 give true. When shouldExecute returns
        // false, skipToGroupEnd keeps the previous output.
        if (ComposerHelper.shouldExecute(composer, changedFlags & 1, (changedFlags & 17) != 16)) {
            // The argument order must match PositionDetailContent's constructor exactly. Several
            // neighbours share a type (String, MutableState, BigDecimal), so swapping two of them
            // would still compile.
            PositionDetailContent content = new PositionDetailContent(this.btcFiat, this.chainIcon, this.context, this.viewModel, this.borderSize, this.iconName, this.name, this.networkId, this.groupItem, this.onNameChanged, this.onValueChange, this.tokenItem, this.updatedAt, this.chainId, this.stepNumber, this.paddingValues, this.finalValue, this.coroutineScope, this.tokenRepository, this.label, this.hint, this.toolbarIconSize, this.policyState, this.value, this.onStateChange, this.labelValue, this.searchState, this.showError, this.tokens, this.disabled, this.icon, this.onSearch, this.title, this.titleIcon, this.toolbarIcon, this.toolbarTitle, this.showFiat);
            // Each content lambda is wrapped by ComposableLambdas.remember with its own fixed key
            // and this composer, then passed to columnLayout with the fill modifier, false and two
            // fixed integer flags.
            LongMath.columnLayout(LayoutModifiers.fillVertical, false, ComposableLambdas.remember(1157408834, content, composer), ComposableLambdas.remember(-2109227217, new SwitchedLambda((byte) 5, this.iconName, this.transitionDuration, this.tokenSymbol, this.txHash), composer), composer, 3462, 2);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
