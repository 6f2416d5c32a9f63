/*
 * Holds unrelated static helpers: a Compose trade input panel, a merger of member scopes, two
 * decimal string formatters, reflection helpers that check or grant access to the Java members
 * behind a Kotlin callable, an in-place XOR over a segmented buffer, and a bounding-box builder
 * for point arrays. The panel builds its remembered state and side effects, then hands them to a
 * two-part panel layout. The helpers share no state. Only the panel depends on call order, because
 * its remembered slots must be read in the same sequence on every composition.
 */
package unnamed;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.reflect.KProperty;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import android.content.Context;
import android.graphics.RectF;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Member;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import one.mixin.android.ui.home.web3.trade.ExpiryOption;
import one.mixin.android.ui.home.web3.trade.FocusedField;

public abstract class foo {

  /**
   * Composes the trade input panel. It reads the context, a remembered coroutine scope and a
   * Hilt-built TradeViewModel, then remembers token, amount, fee, focus, expiry and order-history
   * state and registers effects over them before rendering. When the first token is absent it
   * shows PanelPlaceholder instead. Remembered slots are read in a fixed order, so adding,
   * removing or reordering a rememberedValue/updateRememberedValue pair, or a branch without its
   * own replace group, shifts the slots for every later read.
   */
  public static final void TradeInputPanel(TextProvider firstText, TextProvider secondText, boolean isSwapped, String tokenBalance, Long remoteRate, boolean onEdit, boolean onShowDetails, Function2 onFirstTextUpdate, TriFunction firstContent, Function1 updateSecondText, Function1 onAction, TriFunction secondContent, Composer $composer, int $changed) {
    $composer.startRestartGroup(1945861641);
    // change flags for each parameter
    int $dirty = $changed | ($composer.changedInstance(firstText) ? 4 : 2) | ($composer.changedInstance(secondText) ? 32 : 16)
        | ($composer.changed(isSwapped) ? 256 : 128) | ($composer.changed(tokenBalance) ? 2048 : 1024)
        | ($composer.changed(remoteRate) ? 16384 : 8192) | ($composer.changed(onEdit) ? 131072 : 65536)
        | ($composer.changed(onShowDetails) ? 1048576 : 524288)
        | ($composer.changedInstance(onFirstTextUpdate) ? 8388608 : 4194304)
        | ($composer.changedInstance(firstContent) ? 67108864 : 33554432)
        | ($composer.changedInstance(updateSecondText) ? 536870912 : 268435456);
    // $dirty holds ten three-bit slots, one per parameter from firstText to updateSecondText. Each
    // slot gets 4 shifted three bits per parameter (4, 32, 256, ...) when the composer reports a
    // change, or half that when it does not, OR'ed onto the caller's $changed. onAction and
    // secondContent use the same pattern in $dirty2.
    int $dirty2 = ($composer.changedInstance(onAction) ? 4 : 2) | ($composer.changedInstance(secondContent) ? 32 : 16);
    // The comparison is true when some masked slot differs from the all-unchanged pattern
    // (306783378 for $dirty, 18 for $dirty2). It is passed with bit 0 to shouldExecute, and a
    // false result goes to skipToGroupEnd below.
    if (ComposerHelper.shouldExecute($composer, $dirty & 1, ($dirty & 0x12492493) != 306783378 || ($dirty2 & 0x13) != 18)) {
      Context context = (Context) $composer.consume(AlignmentHolder.localContext);
      Object rememberedScope = $composer.rememberedValue();
      EmptyMarker empty = ComposerCompanion.empty;
      // A slot still holding the composer's empty marker has never been written, so the value is
      // created once and stored; later compositions reuse it. The same pattern repeats for each
      // remembered value below.
      if (rememberedScope == empty) {
        rememberedScope = ComposeUiManager.createScope(EmptyCoroutineContext.INSTANCE, $composer);
        $composer.updateRememberedValue(rememberedScope);
      }
      CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
      ViewModelStoreOwner owner = ViewModelStoreOwners.current($composer);
      // Without a ViewModelStoreOwner no TradeViewModel can be resolved, so the method logs and
      // returns before any panel state is remembered.
      if (owner == null) {
        Logger3.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        return;
      }
      androidx.lifecycle.ViewModelProvider.Factory hiltViewModelFactory = androidx.hilt.navigation.compose.HiltViewModelKt.createHiltViewModelFactory(owner, $composer, 0);
      CreationExtras extras = ViewTreeOwnerHelper.defaultExtras(owner);
      // The view model is resolved by its Kotlin class through the owner's Hilt factory and
      // default creation extras.
      TradeViewModel tradeViewModel = (TradeViewModel) ViewModelProviderKt.viewModel(ReflectionRegistry.FACTORY.kotlinClass(TradeViewModel.class), owner, hiltViewModelFactory, extras, $composer);
      Object rememberedInput = $composer.rememberedValue();
      if (rememberedInput == empty) {
        rememberedInput = StateFactory.mutableStateOf("");
        $composer.updateRememberedValue(rememberedInput);
      }
      MutableState inputAmount = (MutableState) rememberedInput;
      Object rememberedRate = $composer.rememberedValue();
      if (rememberedRate == empty) {
        // Seeded from the remoteRate seen on first composition only; later values of the parameter
        // are not written into this state here.
        rememberedRate = StateFactory.mutableStateOf(remoteRate);
        $composer.updateRememberedValue(rememberedRate);
      }
      MutableState remoteRateState = (MutableState) rememberedRate;
      Object rememberedSelection = $composer.rememberedValue();
      if (rememberedSelection == empty) {
        rememberedSelection = StateFactory.mutableStateOf(null);
        $composer.updateRememberedValue(rememberedSelection);
      }
      MutableState selectedValue = (MutableState) rememberedSelection;
      Object rememberedToggle = $composer.rememberedValue();
      if (rememberedToggle == empty) {
        rememberedToggle = StateFactory.mutableStateOf(Boolean.FALSE);
        $composer.updateRememberedValue(rememberedToggle);
      }
      MutableState toggleState = (MutableState) rememberedToggle;
      Object rememberedReversed = $composer.rememberedValue();
      if (rememberedReversed == empty) {
        rememberedReversed = StateFactory.mutableStateOf(Boolean.FALSE);
        $composer.updateRememberedValue(rememberedReversed);
      }
      MutableState isReversed = (MutableState) rememberedReversed;
      String ETH_descriptor;
      // ETH_descriptor is DebugFlags.currentValue() when swapped and AssetKeys.DEFAULT_KEY
      // otherwise. It is captured by both order-history effects below and is the key of the first
      // one.
      if (isSwapped) {
        ETH_descriptor = DebugFlags.currentValue();
      } else {
        ETH_descriptor = AssetKeys.DEFAULT_KEY;
      }
      Object rememberedFocus = $composer.rememberedValue();
      if (rememberedFocus == empty) {
        rememberedFocus = StateFactory.mutableStateOf(FocusedField.PRICE);
        $composer.updateRememberedValue(rememberedFocus);
      }
      MutableState focusedField = (MutableState) rememberedFocus;
      boolean reversed = (Boolean) isReversed.getValue();
      int firstTextBits = $dirty & 0xe;
      // A firstText slot equal to 4 means the caller already marked it changed, so the composer is
      // asked only when the slot holds another value.
      boolean firstChanged = firstTextBits == 4 || $composer.changed(firstText);
      int secondTextBits = $dirty & 0x70;
      boolean tokensChanged = firstChanged | (secondTextBits == 32 || $composer.changed(secondText)) | $composer.changed(reversed);
      Object rememberedFirst = $composer.rememberedValue();
      // Rebuilt whenever firstText, secondText or the reversed flag changes, which discards any
      // token stored into it since. When reversed it starts from secondText, so with firstText A,
      // secondText B and reversed true the first token is B and the second is A.
      if (tokensChanged || rememberedFirst == empty) {
        rememberedFirst = StateFactory.mutableStateOf(((Boolean) isReversed.getValue()).booleanValue() ? secondText : firstText);
        $composer.updateRememberedValue(rememberedFirst);
      }
      MutableState firstTokenState = (MutableState) rememberedFirst;
      boolean reversed2 = (Boolean) isReversed.getValue();
      // Runs the same change test for the second token, so both states follow the same inputs and
      // always hold the two texts of the pair in opposite positions.
      boolean tokensChanged2 = (firstTextBits == 4 || $composer.changed(firstText)) | (secondTextBits == 32 || $composer.changed(secondText)) | $composer.changed(reversed2);
      Object rememberedSecond = $composer.rememberedValue();
      if (tokensChanged2 || rememberedSecond == empty) {
        rememberedSecond = StateFactory.mutableStateOf(((Boolean) isReversed.getValue()).booleanValue() ? firstText : secondText);
        $composer.updateRememberedValue(rememberedSecond);
      }
      MutableState secondTokenState = (MutableState) rememberedSecond;
      // Decimal places of the first and second token after any swap; they feed formatting and
      // serve as keys for effects below.
      int firstDecimals = TokenCurrencies.decimalsOf((TextProvider) firstTokenState.getValue());
      int secondDecimals = TokenCurrencies.decimalsOf((TextProvider) secondTokenState.getValue());
      Object rememberedBalance = $composer.rememberedValue();
      // Formatted with firstDecimals only on first composition, with a null tokenBalance treated
      // as an empty string; later parameter changes are not applied here.
      if (rememberedBalance == empty) {
        String balanceText = tokenBalance == null ? "" : tokenBalance;
        rememberedBalance = StateFactory.mutableStateOf(TokenCurrencies.formatAmount(firstDecimals, balanceText));
        $composer.updateRememberedValue(rememberedBalance);
      }
      MutableState tokenBalanceAmount = (MutableState) rememberedBalance;
      Object rememberedFee = $composer.rememberedValue();
      if (rememberedFee == empty) {
        rememberedFee = StateFactory.mutableStateOf("");
        $composer.updateRememberedValue(rememberedFee);
      }
      MutableState estimatedGasFee = (MutableState) rememberedFee;
      // The effect body is rebuilt when the tokenBalance slot reports a change (2048) or
      // firstDecimals changes, so it captures current values. It is registered under the
      // remoteRate key.
      boolean balanceChanged = (($dirty & 0x1c00) == 2048) | $composer.changed(firstDecimals);
      Object rememberedBalanceEffect = $composer.rememberedValue();
      if (balanceChanged || rememberedBalanceEffect == empty) {
        rememberedBalanceEffect = new h8a(tokenBalance, firstDecimals, tokenBalanceAmount, estimatedGasFee, null);
        $composer.updateRememberedValue(rememberedBalanceEffect);
      }
      ComposeUiManager.launchedEffect($composer, remoteRate, (Function2) rememberedBalanceEffect);
      Integer balanceAssetCurrency = firstDecimals;
      boolean firstDecimalsChanged = $composer.changed(firstDecimals);
      Object rememberedFirstEffect = $composer.rememberedValue();
      if (firstDecimalsChanged || rememberedFirstEffect == empty) {
        // Registered with firstDecimals as its key, so a first token with different decimal places
        // gets an effect built over the same tokenBalanceAmount state.
        rememberedFirstEffect = new i8a(firstDecimals, tokenBalanceAmount, null);
        $composer.updateRememberedValue(rememberedFirstEffect);
      }
      ComposeUiManager.launchedEffect($composer, balanceAssetCurrency, (Function2) rememberedFirstEffect);
      Integer tokenAssetCurrency = secondDecimals;
      boolean secondDecimalsChanged = $composer.changed(secondDecimals);
      Object rememberedSecondEffect = $composer.rememberedValue();
      if (secondDecimalsChanged || rememberedSecondEffect == empty) {
        // Mirrors the previous effect for the second token, keyed on secondDecimals and capturing
        // estimatedGasFee.
        rememberedSecondEffect = new j8a(secondDecimals, estimatedGasFee, null);
        $composer.updateRememberedValue(rememberedSecondEffect);
      }
      ComposeUiManager.launchedEffect($composer, tokenAssetCurrency, (Function2) rememberedSecondEffect);
      Object rememberedCurrencySelection = $composer.rememberedValue();
      if (rememberedCurrencySelection == empty) {
        // Currency selection starts shown and slippage adjustment starts hidden.
        rememberedCurrencySelection = StateFactory.mutableStateOf(Boolean.TRUE);
        $composer.updateRememberedValue(rememberedCurrencySelection);
      }
      MutableState showCurrencySelection = (MutableState) rememberedCurrencySelection;
      Object rememberedSlippage = $composer.rememberedValue();
      if (rememberedSlippage == empty) {
        rememberedSlippage = StateFactory.mutableStateOf(Boolean.FALSE);
        $composer.updateRememberedValue(rememberedSlippage);
      }
      MutableState showSlippageAdjustment = (MutableState) rememberedSlippage;
      Object rememberedOrders = $composer.rememberedValue();
      if (rememberedOrders == empty) {
        // Order history starts as the shared empty list holder and is handed to both order effects
        // below.
        rememberedOrders = StateFactory.mutableStateOf(EmptyListHolder.INSTANCE);
        $composer.updateRememberedValue(rememberedOrders);
      }
      MutableState orderHistoryItems = (MutableState) rememberedOrders;
      boolean ordersChanged = $composer.changed((List) orderHistoryItems.getValue());
      Object rememberedRecent = $composer.rememberedValue();
      // Only the first ten orders are kept for display, recomputed whenever the history list
      // changes; CollectionsKt.take returns every element when there are ten or fewer.
      if (ordersChanged || rememberedRecent == empty) {
        rememberedRecent = CollectionsKt.take((List) orderHistoryItems.getValue(), 10);
        $composer.updateRememberedValue(rememberedRecent);
      }
      List ordersWithTradeStatus = (List) rememberedRecent;
      Object rememberedExpiry = $composer.rememberedValue();
      if (rememberedExpiry == empty) {
        // Expiry defaults to ExpiryOption.YEAR_1. Its effect is created once, captures that state,
        // and is keyed on remoteRate.
        rememberedExpiry = StateFactory.mutableStateOf(ExpiryOption.YEAR_1);
        $composer.updateRememberedValue(rememberedExpiry);
      }
      MutableState selectedExpiry = (MutableState) rememberedExpiry;
      Object rememberedExpiryEffect = $composer.rememberedValue();
      if (rememberedExpiryEffect == empty) {
        rememberedExpiryEffect = new k8a(selectedExpiry, null);
        $composer.updateRememberedValue(rememberedExpiryEffect);
      }
      ComposeUiManager.launchedEffect($composer, remoteRate, (Function2) rememberedExpiryEffect);
      SnackbarHost snackbarHost = (SnackbarHost) $composer.consume(CompositionLocals.localSnackbarHost);
      FocusManager focusManager = (FocusManager) $composer.consume(CompositionLocals.localFocusManager);
      BackHandlerOwner backHandlerOwner = (BackHandlerOwner) $composer.consume(BackHandlerLocals.localOwner);
      // Rebuilt when the view model instance or ETH_descriptor changes.
      boolean changed = $composer.changedInstance(tradeViewModel) | $composer.changed(ETH_descriptor);
      Object rememberedOrdersEffect = $composer.rememberedValue();
      if (changed || rememberedOrdersEffect == empty) {
        rememberedOrdersEffect = new l8a(null, orderHistoryItems, tradeViewModel, ETH_descriptor);
        $composer.updateRememberedValue(rememberedOrdersEffect);
      }
      ComposeUiManager.launchedEffect($composer, ETH_descriptor, (Function2) rememberedOrdersEffect);
      // This second order effect also captures the BackHandlerOwner and uses it as its key.
      boolean changed2 = $composer.changedInstance(backHandlerOwner) | $composer.changedInstance(tradeViewModel) | $composer.changed(ETH_descriptor);
      Object rememberedOwnerEffect = $composer.rememberedValue();
      if (changed2 || rememberedOwnerEffect == empty) {
        rememberedOwnerEffect = new n8a(backHandlerOwner, tradeViewModel, ETH_descriptor, orderHistoryItems, null);
        $composer.updateRememberedValue(rememberedOwnerEffect);
      }
      ComposeUiManager.launchedEffect($composer, backHandlerOwner, (Function2) rememberedOwnerEffect);
      // Keyed on the current input text; the body is rebuilt only when secondDecimals changes and
      // captures balance, input and fee states.
      String inputValue = (String) inputAmount.getValue();
      boolean secondDecimalsChanged2 = $composer.changed(secondDecimals);
      Object rememberedInputEffect = $composer.rememberedValue();
      if (secondDecimalsChanged2 || rememberedInputEffect == empty) {
        rememberedInputEffect = new o8a(secondDecimals, tokenBalanceAmount, inputAmount, estimatedGasFee, null);
        $composer.updateRememberedValue(rememberedInputEffect);
      }
      ComposeUiManager.launchedEffect($composer, inputValue, (Function2) rememberedInputEffect);
      // The rotation target is 180 degrees when reversed and 0 otherwise; the animated value
      // reaches the first panel lambda as place90.
      AnimatedState place90 = AnimateHelper.animateFloat(((Boolean) isReversed.getValue()).booleanValue() ? 180.0F : 0.0F, null, "rotation", $composer, 3072, 22);
      TextProvider firstToken = (TextProvider) firstTokenState.getValue();
      Unit content;
      if (firstToken == null) {
        // Separate replace-group keys for the null and non-null branches keep the slot table
        // aligned whichever branch runs.
        $composer.startReplaceGroup(-4795933);
        $composer.endReplaceGroup();
        content = null;
      } else {
        $composer.startReplaceGroup(-4795932);
        // The balance comes from the view model's flow for the token, starting from the token's
        // own balance() until the flow emits.
        String firstBalance = (String) FlowStates.collectAsState(tradeViewModel.balanceOf(firstToken), firstToken.balance(), $composer, 0).getValue();
        TextProvider secondToken = (TextProvider) secondTokenState.getValue();
        String secondBalance;
        if (secondToken == null) {
          $composer.startReplaceGroup(644383742);
          $composer.endReplaceGroup();
          secondBalance = null;
        } else {
          $composer.startReplaceGroup(644383743);
          secondBalance = (String) FlowStates.collectAsState(tradeViewModel.balanceOf(secondToken), secondToken.balance(), $composer, 0).getValue();
          $composer.endReplaceGroup();
        }
        BigDecimal firstTokenAmountBigDecimal;
        // A null balance, or one that DecimalParser.parse returns null for, counts as zero.
        if (firstBalance == null || (firstTokenAmountBigDecimal = DecimalParser.parse(firstBalance)) == null) {
          firstTokenAmountBigDecimal = BigDecimal.ZERO;
        }
        // Some tokens are rounded before display; TokenAmounts.needsRounding decides which.
        if (TokenAmounts.needsRounding(firstToken)) {
          firstTokenAmountBigDecimal = TokenAmounts.round(firstTokenAmountBigDecimal, null, false, 14);
        }
        // Zero is written as a plain "0", while other amounts lose trailing zeros without exponent
        // form, e.g. 12.3400 gives "12.34" and 1E+3 gives "1000".
        String formattedFirstAmount = (firstTokenAmountBigDecimal.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : firstTokenAmountBigDecimal.stripTrailingZeros())
            .toPlainString();
        // The first lambda receives nearly all state and callbacks and the second a smaller
        // subset. Both are wrapped by ComposableLambdas.rememberLambda under fixed keys.
        PanelLayout.render(Modifier.EMPTY, false,
            ComposableLambdas.rememberLambda(-938638589,
                new a8a(firstToken, firstBalance, onShowDetails, snackbarHost, focusManager, onFirstTextUpdate, secondDecimals, updateSecondText, formattedFirstAmount,
                    firstTokenState, firstDecimals, focusedField, tokenBalanceAmount, isReversed, inputAmount, estimatedGasFee, secondBalance, secondTokenState, context, isSwapped,
                    place90, remoteRateState, selectedValue, toggleState, selectedExpiry, onEdit, coroutineScope, tradeViewModel, ETH_descriptor, firstContent, showSlippageAdjustment,
                    showCurrencySelection, orderHistoryItems, secondContent, ordersWithTradeStatus, onAction), $composer),
            ComposableLambdas.rememberLambda(1931470454,
                new b8a(formattedFirstAmount, firstDecimals, secondDecimals, snackbarHost, focusManager, focusedField, firstTokenState, secondTokenState, toggleState,
                    tokenBalanceAmount, inputAmount, estimatedGasFee, selectedValue, remoteRateState), $composer),
            $composer, 3462, 2);
        $composer.endReplaceGroup();
        content = Unit.INSTANCE;
      }
      // content is null only when the first token was missing, and in that case the placeholder is
      // drawn.
      if (content == null) {
        $composer.startReplaceGroup(21214556);
        PanelPlaceholder.render(0, $composer);
        $composer.endReplaceGroup();
      } else {
        $composer.startReplaceGroup(1662412970);
        $composer.endReplaceGroup();
      }
    } else {
      // The skip path keeps the previously emitted content.
      $composer.skipToGroupEnd();
    }
    ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
    // When a restart scope exists, it is given a c8a built from the same arguments and the
    // caller's original $changed.
    if (endRestartGroup != null) {
      endRestartGroup.updateScope(new c8a(firstText, secondText, isSwapped, tokenBalance, remoteRate, onEdit, onShowDetails, onFirstTextUpdate, firstContent, updateSecondText, onAction, secondContent, $changed));
    }
  }

  /**
   * Merges member scopes into one. The empty scope is dropped and each ChainedScope contributes
   * its inner scopes, flattened one level deep. With no scopes left it returns the empty scope,
   * with one it returns that scope itself, and with more it returns a new ChainedScope named name.
   * For example, [empty, A, Chained(B, C)] yields Chained(name, A, B, C).
   */
  public static MemberScope flattenComposite(String name, List scopes) {
    ScopeList scopeList = new ScopeList();
    Iterator iterator = scopes.iterator();
    while (iterator.hasNext()) {
      MemberScope scope = (MemberScope) iterator.next();
      if (scope == EmptyMemberScope.INSTANCE) {
        continue;
      }
      if (scope instanceof ChainedScope) {
        CollectionUtils.addAll(scopeList, ((ChainedScope) scope).scopes);
      } else {
        scopeList.add(scope);
      }
    }
    switch (scopeList.size) {
      case 0:
        return EmptyMemberScope.INSTANCE;
      case 1:
        return (MemberScope) scopeList.get(0);
      default:
        return new ChainedScope(name, (MemberScope[]) scopeList.toArray(new MemberScope[0]));
    }
  }

  /**
   * Returns "" for null input, for input DecimalParser.parse returns null for, and for zero or
   * negative values. With sanited the value keeps full precision minus trailing zeros; otherwise
   * it is first cut toward zero to 8 decimal places. For example, "1.123456789" gives "1.12345678"
   * and "0.000000001" gives "0", while sanited gives "1.123456789".
   */
  public static final String formatDecimalTrimmed(String value, boolean sanited) {
    if (value == null) {
      return "";
    }
    BigDecimal decimal = DecimalParser.parse(value);
    if (decimal == null || decimal.compareTo(BigDecimal.ZERO) <= 0) {
      return "";
    }
    BigDecimal min;
    if (sanited) {
      if (decimal.signum() == 0) {
        min = new BigDecimal(BigInteger.ZERO, 0);
      } else {
        min = decimal.stripTrailingZeros();
      }
      return min.toPlainString();
    }
    BigDecimal scaled = decimal.setScale(8, RoundingMode.DOWN);
    if (scaled.signum() == 0) {
      scaled = new BigDecimal(BigInteger.ZERO, 0);
    } else {
      scaled = scaled.stripTrailingZeros();
    }
    return scaled.toPlainString();
  }

  /**
   * Works like formatDecimalTrimmed but also formats zero and negative values, and returns the
   * input unchanged when DecimalParser.parse gives null. Truncation goes toward zero, so
   * "-1.999999999" gives "-1.99999999" and "-2.50" gives "-2.5".
   */
  public static final String formatDecimalOrKeep(String value, boolean sanited) {
    BigDecimal decimal = DecimalParser.parse(value);
    if (decimal == null) {
      return value;
    }
    BigDecimal min;
    if (sanited) {
      if (decimal.signum() == 0) {
        min = new BigDecimal(BigInteger.ZERO, 0);
      } else {
        min = decimal.stripTrailingZeros();
      }
      return min.toPlainString();
    }
    BigDecimal scaled = decimal.setScale(8, RoundingMode.DOWN);
    if (scaled.signum() == 0) {
      scaled = new BigDecimal(BigInteger.ZERO, 0);
    } else {
      scaled = scaled.stripTrailingZeros();
    }
    return scaled.toPlainString();
  }

  /**
   * Reports whether the Java members behind a Kotlin callable are accessible. It returns false at
   * the first resolved member whose isAccessible() is false, skips members that resolve to null,
   * and otherwise returns true. Properties check their field and getter, plus the setter for
   * StateOwner. GetterRef and SetterRef check their property's field and their own method. Other
   * FunctionRefs check their method and their caller's member, plus the default caller's member
   * when that is a Constructor. Any other type throws UnsupportedOperationException.
   */
  public static final boolean isCallableAccessible(CallableRef callable) {
    // StateOwner is tested before KProperty because it is handled as a KProperty with an extra
    // setter; swapping the two branches would leave setters unchecked.
    if (callable instanceof StateOwner) {
      KProperty property = (KProperty) callable;
      AccessibleObject accessibleMember = JavaReflection.javaField(property);
      if (accessibleMember != null && !accessibleMember.isAccessible()) {
        return false;
      }
      AccessibleObject accessibleMember2 = JavaReflection.javaMethod(property.getGetter());
      if (accessibleMember2 != null && !accessibleMember2.isAccessible()) {
        return false;
      }
      AccessibleObject accessibleMember3 = JavaReflection.javaMethod(((StateOwner) callable).setter());
      if (accessibleMember3 != null && !accessibleMember3.isAccessible()) {
        return false;
      }
    } else if (callable instanceof KProperty) {
      KProperty property = (KProperty) callable;
      AccessibleObject accessibleMember4 = JavaReflection.javaField(property);
      if (accessibleMember4 != null && !accessibleMember4.isAccessible()) {
        return false;
      }
      AccessibleObject accessibleMember5 = JavaReflection.javaMethod(property.getGetter());
      if (accessibleMember5 != null && !accessibleMember5.isAccessible()) {
        return false;
      }
    } else if (callable instanceof GetterRef) {
      AccessibleObject accessibleMember6 = JavaReflection.javaField(((GetterRef) callable).property());
      if (accessibleMember6 != null && !accessibleMember6.isAccessible()) {
        return false;
      }
      AccessibleObject accessibleMember7 = JavaReflection.javaMethod((FunctionRef) callable);
      if (accessibleMember7 != null && !accessibleMember7.isAccessible()) {
        return false;
      }
    } else if (callable instanceof SetterRef) {
      AccessibleObject accessibleMember8 = JavaReflection.javaField(((SetterRef) callable).property());
      if (accessibleMember8 != null && !accessibleMember8.isAccessible()) {
        return false;
      }
      AccessibleObject accessibleMember9 = JavaReflection.javaMethod((FunctionRef) callable);
      if (accessibleMember9 != null && !accessibleMember9.isAccessible()) {
        return false;
      }
    } else {
      if (!(callable instanceof FunctionRef)) {
        throw new UnsupportedOperationException("Unknown callable: " + callable + " (" + String.valueOf(callable.getClass()) + ")");
      }
      FunctionRef function = (FunctionRef) callable;
      AccessibleObject accessibleMember10 = JavaReflection.javaMethod(function);
      if (accessibleMember10 != null && !accessibleMember10.isAccessible()) {
        return false;
      }
      CallableImpl descriptor = CallableImpls.asImpl(callable);
      CallerRef accessor;
      Member refl2Java;
      if (descriptor != null && (accessor = descriptor.caller()) != null) {
        refl2Java = accessor.member();
      } else {
        refl2Java = null;
      }
      // The caller member is checked whenever it is an AccessibleObject, whereas the default
      // caller's member below counts only when it is a Constructor.
      AccessibleObject accessibleMember = refl2Java instanceof AccessibleObject ? (AccessibleObject) refl2Java : null;
      if (accessibleMember != null && !accessibleMember.isAccessible()) {
        return false;
      }
      CallableImpl descriptor2 = CallableImpls.asImpl(function);
      CallerRef accessor2;
      Member refl2Java2;
      if (descriptor2 != null && (accessor2 = descriptor2.defaultCaller()) != null) {
        refl2Java2 = accessor2.member();
      } else {
        refl2Java2 = null;
      }
      AccessibleObject constructor = refl2Java2 instanceof Constructor ? (Constructor) refl2Java2 : null;
      if (constructor != null && !constructor.isAccessible()) {
        return false;
      }
    }
    return true;
  }

  /**
   * Calls setAccessible(true) on the same members that isCallableAccessible checks, using the same
   * branch order and skipping null members. The two methods need matching type cases for a check
   * after this call to report true.
   */
  public static final void makeCallableAccessible(CallableRef callable) {
    if (callable instanceof StateOwner) {
      KProperty property = (KProperty) callable;
      AccessibleObject accessibleObject2 = JavaReflection.javaField(property);
      if (accessibleObject2 != null) {
        accessibleObject2.setAccessible(true);
      }
      AccessibleObject accessibleObject3 = JavaReflection.javaMethod(property.getGetter());
      if (accessibleObject3 != null) {
        accessibleObject3.setAccessible(true);
      }
      AccessibleObject accessibleObject4 = JavaReflection.javaMethod(((StateOwner) callable).setter());
      if (accessibleObject4 != null) {
        accessibleObject4.setAccessible(true);
      }
    } else if (callable instanceof KProperty) {
      KProperty property = (KProperty) callable;
      AccessibleObject accessibleObject5 = JavaReflection.javaField(property);
      if (accessibleObject5 != null) {
        accessibleObject5.setAccessible(true);
      }
      AccessibleObject accessibleObject6 = JavaReflection.javaMethod(property.getGetter());
      if (accessibleObject6 != null) {
        accessibleObject6.setAccessible(true);
      }
    } else if (callable instanceof GetterRef) {
      AccessibleObject accessibleObject7 = JavaReflection.javaField(((GetterRef) callable).property());
      if (accessibleObject7 != null) {
        accessibleObject7.setAccessible(true);
      }
      AccessibleObject accessibleObject8 = JavaReflection.javaMethod((FunctionRef) callable);
      if (accessibleObject8 != null) {
        accessibleObject8.setAccessible(true);
      }
    } else if (callable instanceof SetterRef) {
      AccessibleObject accessibleObject9 = JavaReflection.javaField(((SetterRef) callable).property());
      if (accessibleObject9 != null) {
        accessibleObject9.setAccessible(true);
      }
      AccessibleObject accessibleObject10 = JavaReflection.javaMethod((FunctionRef) callable);
      if (accessibleObject10 != null) {
        accessibleObject10.setAccessible(true);
      }
    } else if (!(callable instanceof FunctionRef)) {
      throw new UnsupportedOperationException("Unknown callable: " + callable + " (" + String.valueOf(callable.getClass()) + ")");
    } else {
      FunctionRef function = (FunctionRef) callable;
      AccessibleObject accessibleObject11 = JavaReflection.javaMethod(function);
      if (accessibleObject11 != null) {
        accessibleObject11.setAccessible(true);
      }
      CallableImpl descriptor = CallableImpls.asImpl(callable);
      CallerRef accessor;
      Member refl2Java;
      if (descriptor != null && (accessor = descriptor.caller()) != null) {
        refl2Java = accessor.member();
      } else {
        refl2Java = null;
      }
      AccessibleObject accessibleObject = refl2Java instanceof AccessibleObject ? (AccessibleObject) refl2Java : null;
      if (accessibleObject != null) {
        accessibleObject.setAccessible(true);
      }
      CallableImpl descriptor2 = CallableImpls.asImpl(function);
      CallerRef accessor2;
      Member refl2Java2;
      if (descriptor2 != null && (accessor2 = descriptor2.defaultCaller()) != null) {
        refl2Java2 = accessor2.member();
      } else {
        refl2Java2 = null;
      }
      AccessibleObject constructor = refl2Java2 instanceof Constructor ? (Constructor) refl2Java2 : null;
      if (constructor != null) {
        constructor.setAccessible(true);
      }
    }
  }

  /**
   * XORs the bytes under the cursor with key, repeating the key and carrying its position across
   * segments, so the result matches an XOR over one continuous run. For example, key {k0, k1} over
   * a 3-byte segment and then a 2-byte segment applies k0 k1 k0, then k1 k0. The key must be
   * non-empty, or the modulo throws ArithmeticException at the first byte.
   */
  public static void applyXorKey(BufferCursor cursor, byte[] key) {
    int keySize = key.length;
    int keyOffset = 0;
    while (true) {
      byte[] segmentData = cursor.data;
      int segmentStart = cursor.start;
      int segmentEnd = cursor.end;
      // A cursor position with no data array changes no bytes but still advances.
      if (segmentData != null) {
        for (int structIdx = segmentStart; structIdx < segmentEnd; structIdx++) {
          int keyIdx = keyOffset % keySize;
          segmentData[structIdx] = (byte) (segmentData[structIdx] ^ key[keyIdx]);
          // Storing keyIdx + 1 rather than a running count keeps keyOffset at most keySize, so it
          // cannot overflow on long buffers.
          keyOffset = keyIdx + 1;
        }
      }
      long currentOffset = cursor.offset;
      SegmentedBuffer segmentedBuffer = cursor.buffer;
      // Stops, logging "no more bytes", once the cursor offset has reached the buffer's size.
      if (currentOffset == segmentedBuffer.size) {
        Logger3.error("no more bytes");
        return;
      }
      // An offset of -1 seeks to 0; otherwise the next offset is the current one plus this
      // segment's length, e.g. offset 100 with start 8 and end 40 seeks to 132. A seek result of
      // -1 ends the loop.
      long j = cursor.offset;
      // move to the next segment
      if (cursor.seek(j == -1L ? 0L : j + (cursor.end - cursor.start)) == -1) {
        return;
      }
    }
  }

  /**
   * Builds the bounding box of (x, y) pairs packed as x0, y0, x1, y1, ..., rounding each
   * coordinate to one decimal place first; a trailing unpaired value is ignored. For example,
   * {1.26, 2.04, 3.0, -0.54} rounds to (1.3, 2.0) and (3.0, -0.5), giving left 1.3, top -0.5,
   * right 3.0 and bottom 2.0.
   */
  public static RectF rectFromPoints(float[] pointsRays) {
    // Starts inverted at the infinities so the first point sets all four edges.
    RectF rect = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    for (int floatP = 1; floatP < pointsRays.length; floatP += 2) {
      // round each coordinate to one decimal place
      float roundedX1 = Math.round(pointsRays[floatP - 1] * 10.0F) / 10.0F;
      float roundedY1 = Math.round(pointsRays[floatP] * 10.0F) / 10.0F;
      rect.left = roundedX1 < rect.left ? roundedX1 : rect.left;
      rect.top = roundedY1 < rect.top ? roundedY1 : rect.top;
      rect.right = roundedX1 > rect.right ? roundedX1 : rect.right;
      rect.bottom = roundedY1 > rect.bottom ? roundedY1 : rect.bottom;
    }
    // sort() swaps edges that are out of order. With no complete pair the box keeps its
    // infinities, and sorting leaves left and top at negative infinity and right and bottom at
    // positive infinity.
    rect.sort();
    return rect;
  }
}
