/*
 * Composable body for a token amount sheet, invoked by Compose with a Composer and change flags.
 * The constructor picks a mode. Mode 0 captures every argument of SheetContent.a and forwards
 * them. Mode 1 draws inline: either a bordered card showing the token's title, symbol, formatted
 * amount, balance and price, or an amount entry form. Interaction lambdas are built from the
 * captured MutableState holders and kept across recompositions with rememberedValue, so each is
 * rebuilt only when an input it keys on has changed. Both modes return Unit.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.jvm.internal.Lambda;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.mixin.android.db.web3.vo.Web3TokenItem;
import one.mixin.android.vo.safe.TokenItem;

public final class TokenDetailContent implements Function2 {
	/**
	 * Set only by the constructors and tested by invoke: 0 forwards to SheetContent.a, and 1
	 * composes the content inline.
	 */
	public final byte mode;
	/**
	 * The Object fields hold different types per mode and are cast back in invoke. For example,
	 * context is a String in mode 0 and a LiveDataExtensions scope in mode 1, and ratioFlow is a
	 * TokenItem in one and a MutableState in the other.
	 */
	public final Object context;
	public final Object onClick;
	public final Object ratioFlow;
	public final String address;
	public final String name;
	public final BigDecimal amount;
	public final BigDecimal fee;
	public final Object label;
	public final Object valueFlow;
	public final Object detailFlow;
	public final Object onRefresh;
	public final Object modifier;
	public final Object dialogState;
	public final Object balanceFlow;
	public final Object priceFlow;
	public final Object tokenFlow;
	public final Object chainFlow;
	public final String symbol;

	/**
	 * Stores the arguments SheetContent.a needs besides the composer and its change flags.
	 */
	public TokenDetailContent(String name, String symbol, String address, String context, Function1 priceFlow, Function0 detailFlow, Function0 onClick, Function1 balanceFlow, Function1 valueFlow, Function3 dialogState, Function0 onRefresh, Modifier modifier, TokenItem ratioFlow, Web3TokenItem tokenFlow, String label, BigDecimal amount, BigDecimal fee, AlertViewModel chainFlow, int flags) {
		this.mode = 0;
		this.name = name;
		this.symbol = symbol;
		this.address = address;
		this.context = context;
		this.priceFlow = priceFlow;
		this.detailFlow = detailFlow;
		this.onClick = onClick;
		this.balanceFlow = balanceFlow;
		this.valueFlow = valueFlow;
		this.dialogState = dialogState;
		this.onRefresh = onRefresh;
		this.modifier = modifier;
		this.ratioFlow = ratioFlow;
		this.tokenFlow = tokenFlow;
		this.label = label;
		this.amount = amount;
		this.fee = fee;
		this.chainFlow = chainFlow;
	}

	/**
	 * Stores the scope, texts, amounts and MutableState holders that the mode 1 body reads and
	 * passes into its actions; the ArrayList is kept in onClick.
	 */
	public TokenDetailContent(LiveDataExtensions scope, String name, String symbol, BigDecimal amount, String address, BigDecimal fee, BigDecimal label, BigDecimal priceFlow, MutableState balanceFlow, MutableState valueFlow, MutableState detailFlow, ArrayList onClick, MutableState onRefresh, MutableState dialogState, MutableState modifier, MutableState ratioFlow, BigDecimal tokenFlow, FormState chainFlow) {
		this.mode = 1;
		this.context = scope;
		this.name = name;
		this.symbol = symbol;
		this.amount = amount;
		this.address = address;
		this.fee = fee;
		this.label = label;
		this.priceFlow = priceFlow;
		this.balanceFlow = balanceFlow;
		this.valueFlow = valueFlow;
		this.detailFlow = detailFlow;
		this.onClick = onClick;
		this.onRefresh = onRefresh;
		this.dialogState = dialogState;
		this.modifier = modifier;
		this.ratioFlow = ratioFlow;
		this.tokenFlow = tokenFlow;
		this.chainFlow = chainFlow;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		// Every field is read into a local once, so each branch can cast it to the type its mode
		// put there.
		byte mode = this.mode;
		Object chainFlowRef = this.chainFlow;
		Object tokenFlowRef = this.tokenFlow;
		Object ratioFlowRef = this.ratioFlow;
		Object modifierRef = this.modifier;
		Object dialogStateRef = this.dialogState;
		Object onRefreshRef = this.onRefresh;
		Object onClickRef = this.onClick;
		Object detailFlowRef = this.detailFlow;
		Object valueFlowRef = this.valueFlow;
		Object balanceFlowRef = this.balanceFlow;
		Object priceFlowRef = this.priceFlow;
		Object labelRef = this.label;
		Object contextRef = this.context;
		switch (mode) {
			case 0: {
				String contextStr = (String)contextRef;
				Function1 priceFn = (Function1)priceFlowRef;
				Function0 detailFn = (Function0)detailFlowRef;
				Function0 onClickFn = (Function0)onClickRef;
				Function1 balanceFn = (Function1)balanceFlowRef;
				Function1 valueFn = (Function1)valueFlowRef;
				Function3 dialogFn = (Function3)dialogStateRef;
				Function0 onRefreshFn = (Function0)onRefreshRef;
				Modifier modifier = (Modifier)modifierRef;
				TokenItem ratio = (TokenItem)ratioFlowRef;
				Web3TokenItem token = (Web3TokenItem)tokenFlowRef;
				String label = (String)labelRef;
				AlertViewModel chainState = (AlertViewModel)chainFlowRef;
				Composer composer = (Composer)p1;
				((Integer)p2).getClass();
				// The forwarded call gets its change flags from TypeCaptureUtils.mixBits(1), not
				// from p2.
				int i = TypeCaptureUtils.mixBits(1);
				SheetContent.a(this.name, this.symbol, this.address, contextStr, priceFn, detailFn, onClickFn, balanceFn, valueFn, dialogFn, onRefreshFn, modifier, ratio, token, label, this.amount, this.fee, chainState, composer, i);
				return Unit.INSTANCE;
			}
			default: {
				LiveDataExtensions scope = (LiveDataExtensions)contextRef;
				BigDecimal labelAmount = (BigDecimal)labelRef;
				BigDecimal priceFlowValue = (BigDecimal)priceFlowRef;
				MutableState balanceState = (MutableState)balanceFlowRef;
				MutableState valueState = (MutableState)valueFlowRef;
				MutableState detailState = (MutableState)detailFlowRef;
				ArrayList onClickList = (ArrayList)onClickRef;
				androidx.compose.runtime.State tokenState = (MutableState)onRefreshRef;
				MutableState dialogState = (MutableState)dialogStateRef;
				androidx.compose.runtime.State listState = (MutableState)modifierRef;
				MutableState ratioState = (MutableState)ratioFlowRef;
				BigDecimal tokenAmount = (BigDecimal)tokenFlowRef;
				FormState chainState = (FormState)chainFlowRef;
				Composer composer = (Composer)p1;
				// p2 carries the change flags. shouldExecute receives bit 0 and whether the low
				// two bits differ from 2; when it returns false the whole group is skipped.
				int i = (Integer)p2;
				if (ComposerHelper.shouldExecute(composer, i & 1, (i & 3) != 2)) {
					// K1() picks the bordered token card or the amount entry form. Each branch
					// opens a replace group with its own key, so their remembered slots never mix.
					boolean showTokenInfo = scope.K1();
					// Used as the marker that no value has been remembered yet at a slot, compared
					// with rememberedValue below.
					SessionHelper empty = ComposerConstants.a;
					if (showTokenInfo) {
						composer.startReplaceGroup(1841966269);
						androidx.compose.ui.Modifier emptyModifier = Modifier.Companion;
						// The card modifier starts at full width, is clipped, and then reads two
						// colors from the ThemeDefaults.a composition local.
						Modifier clipped = BackgroundModifiers.c(LayoutModifiers.fillMaxWidthFraction(emptyModifier, 1.0F), ClipShapes.a(8.0F));
						ProvidableCompositionLocal themeColors = ThemeDefaults.a;
						Modifier borderModifier = ColorPacking.q(Arithmetic.q(clipped, ((AppColors)composer.consume(themeColors)).k, ((AppColors)composer.consume(themeColors)).E, 0.0F, 12), 16.0F);
						MeasurePolicy columnMeasurePolicy = ColumnPolicies.columnMeasurePolicy(ArrangementTop.c, AlignmentDefaults.v1, composer, 0);
						int hash = Long.hashCode(composer.getCompoundKeyHash());
						CompositionLocalMap node = composer.getCurrentCompositionLocalMap();
						Modifier borderedContent = ModifierApplier.rememberWrapped(composer, borderModifier);
						// Layout node pattern, repeated for both rows: while the composer is
						// inserting a new node is created, otherwise the node already at this
						// position is reused.
						composer.startReusableNode();
						boolean inserting = composer.getInserting();
						LayoutNodeFactory layoutNodeFactory = Alignment.d2;
						if (inserting) {
							composer.createNode(layoutNodeFactory);
						} else {
							composer.useNode();
						}

						NodeSetter set3 = ComposeKeys.x;
						// The measure policy, the composition local map, the compound key hash and
						// the modifier are each pushed into the node through the matching setter.
						ComposerHelper.changed(composer, columnMeasurePolicy, set3);
						NodeSetter set4 = ComposeKeys.w;
						ComposerHelper.changed(composer, node, set4);
						Integer boxedHash = hash;
						NodeSetter set5 = ComposeKeys.y;
						ComposerHelper.changed(composer, boxedHash, set5);
						ComposerHelper.changed(composer);
						NodeSetter set6 = ComposeKeys.v;
						ComposerHelper.changed(composer, borderedContent, set6);
						SizeValue2 centerVertical = AlignmentDefaults.b0;
						ArrangementStrategy rowArrangement = ArrangementTop.a;
						// Top row: the title text, then the token's symbol.
						androidx.compose.ui.layout.MeasurePolicy topRowMeasurePolicy = RowLayoutProvider.a(rowArrangement, centerVertical, composer, 48);
						int topRowHash = Long.hashCode(composer.getCompoundKeyHash());
						CompositionLocalMap topRowNode = composer.getCurrentCompositionLocalMap();
						Modifier topRowModifier = ModifierApplier.rememberWrapped(composer, emptyModifier);
						composer.startReusableNode();
						if (composer.getInserting()) {
							composer.createNode(layoutNodeFactory);
						} else {
							composer.useNode();
						}

						ComposerHelper.changed(composer, topRowMeasurePolicy, set3);
						ComposerHelper.changed(composer, topRowNode, set4);
						NodeHashUpdater.s(topRowHash, composer, set5, composer);
						ComposerHelper.changed(composer, topRowModifier, set6);
						String title = StringResources.string(2132017230, composer);
						long titleColor = ((AppColors)composer.consume(themeColors)).c;
						long titleSize = SpUnits.f(14);
						TextComposables.b(title, new SpacingValue(1.0F, true), titleColor, titleSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056);
						TokenItem token = (TokenItem)tokenState.getValue();
						String tokenSymbol;
						if (token != null) {
							tokenSymbol = token.i();
						} else {
							tokenSymbol = null;
						}

						// A missing token and a null symbol both show as an empty string.
						if (tokenSymbol == null) {
							tokenSymbol = "";
						}

						TextComposables.b(tokenSymbol, null, ((AppColors)composer.consume(themeColors)).d, SpUnits.f(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
						BuilderAppender.u(composer, true, emptyModifier, 8.0F, composer);
						// Asset info for the formatter comes from token.U(), or null when no token
						// is set.
						TokenItem assetToken = (TokenItem)tokenState.getValue();
						AssetInfo2 assetInfo;
						if (assetToken != null) {
							assetInfo = assetToken.U();
						} else {
							assetInfo = null;
						}

						String score = (String)balanceState.getValue();
						Function0 onRankClick;
						// A rank action exists only when no dialog is open and listState holds a
						// list. Otherwise null is passed, and the empty group keeps the slot
						// layout the same between the two cases.
						if (!(Boolean)dialogState.getValue() && (List)listState.getValue() != null) {
							composer.startReplaceGroup(-735819778);
							boolean listChanged = composer.changedInstance(onClickList) | composer.changedInstance(scope);
							Object rankAction = composer.rememberedValue();
							// The lambda is rebuilt only when the list or the scope instance
							// changed, or when nothing was remembered yet; otherwise the same
							// object is reused across recompositions. The later actions follow the
							// same rule with their own keys.
							if (listChanged || rankAction == empty) {
								rankAction = new TaggedAction(scope, tokenState, listState, onClickList, (byte)20);
								composer.updateRememberedValue((Object)rankAction);
							}

							onRankClick = (Function0)rankAction;
							composer.endReplaceGroup();
						} else {
							composer.startReplaceGroup(-735034301);
							composer.endReplaceGroup();
							onRankClick = null;
						}

						// The value-change lambda tagged 0 keys on the balance, value and detail
						// states and the scope; dialogState and ratioState are captured but are
						// not part of the key.
						boolean balanceChanged = composer.changed(balanceState) | composer.changedInstance(scope) | composer.changed(valueState) | composer.changed(detailState);
						Object balanceClick = composer.rememberedValue();
						if (balanceChanged || balanceClick == empty) {
							balanceClick = new ValueChangeLambda(scope, dialogState, balanceState, detailState, valueState, ratioState, (byte)0);
							composer.updateRememberedValue((Object)balanceClick);
						}

						// The score shown is the String held in balanceState; while a dialog is
						// open the dialog flag is passed through as well.
						AmountFormatter.a(assetInfo, score, onRankClick, (Function1)(Lambda)balanceClick, (Boolean)dialogState.getValue(), null, 25.0F, SpUnits.f(24), FontStyles.i, true, 8, null, composer, 920125448, 6, 2080);
						// Bottom row: an icon, the balance, then the price text.
						androidx.compose.ui.layout.MeasurePolicy bottomRowMeasurePolicy = RowLayoutProvider.a(rowArrangement, centerVertical, composer, 48);
						int bottomRowHash = Long.hashCode(composer.getCompoundKeyHash());
						CompositionLocalMap bottomRowNode = composer.getCurrentCompositionLocalMap();
						Modifier bottomRowModifier = ModifierApplier.rememberWrapped(composer, emptyModifier);
						composer.startReusableNode();
						if (composer.getInserting()) {
							composer.createNode(layoutNodeFactory);
						} else {
							composer.useNode();
						}

						ComposerHelper.changed(composer, bottomRowMeasurePolicy, set3);
						ComposerHelper.changed(composer, bottomRowNode, set4);
						NodeHashUpdater.s(bottomRowHash, composer, set5, composer);
						ComposerHelper.changed(composer, bottomRowModifier, set6);
						Painter icon = PainterResources.d(2131232269, 0, composer);
						long iconTint = ((AppColors)composer.consume(themeColors)).d;
						ImageComposable.a(icon, null, LayoutModifiers.paddingAllRounded(emptyModifier, 16.0F), iconTint, composer, 440, 0);
						LoadingIndicator.c(composer, LayoutModifiers.paddingHorizontalAll(emptyModifier, 4.0F));
						TokenItem assetToken4 = (TokenItem)tokenState.getValue();
						String balance;
						// The balance is token.f() passed through HexCodec.B; a missing token, or
						// a null from either call, falls back to "0".
						if (assetToken4 != null) {
							String balance1 = assetToken4.f();
							if (balance1 != null) {
								balance = HexCodec.B(balance1);
							} else {
								balance = null;
							}
						} else {
							balance = null;
						}

						if (balance == null) {
							balance = "0";
						}

						long balanceColor = ((AppColors)composer.consume(themeColors)).d;
						long balanceSize = SpUnits.f(12);
						// Tapping the balance is enabled only when no dialog is open and
						// tokenAmount is non-null. With the dialog closed and tokenAmount 1.5 it
						// is enabled; a null tokenAmount disables it.
						boolean balanceEnabled = !(Boolean)dialogState.getValue() && tokenAmount != null;
						// Keys like the value-change lambda, plus tokenAmount.
						boolean balanceChanged2 = composer.changed(tokenAmount) | composer.changed(balanceState) | composer.changedInstance(scope) | composer.changed(valueState) | composer.changed(detailState);
						Object balanceTapAction = composer.rememberedValue();
						if (balanceChanged2 || balanceTapAction == empty) {
							balanceTapAction = new BalanceClickLambda(tokenAmount, scope, dialogState, balanceState, detailState, valueState, ratioState);
							composer.updateRememberedValue((Object)balanceTapAction);
						}

						Function0 onBalanceClick = (Function0)balanceTapAction;
						TextComposables.b(balance, ClickableModifiers.b(emptyModifier, balanceEnabled, null, null, onBalanceClick, 14), balanceColor, balanceSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056);
						LoadingIndicator.c(composer, LayoutModifiers.paddingHorizontalAll(emptyModifier, 8.0F));
						TokenItem priceToken = (TokenItem)tokenState.getValue();
						String priceText;
						if (priceToken != null) {
							priceText = priceToken.s();
						} else {
							priceText = null;
						}

						// The price text from token.s() shows as an empty string when there is no
						// token or no text.
						if (priceText == null) {
							priceText = "";
						}

						long priceColor = ((AppColors)composer.consume(themeColors)).d;
						long priceSize = SpUnits.f(12);
						TextComposables.b(priceText, new SpacingValue(1.0F, true), priceColor, priceSize, null, null, 0L, new TextStyleFactory(6), 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130544);
						GroupCloser.y(composer, true, true, false);
					} else {
						// Amount entry branch: the form with the address label, the fee and the
						// amounts.
						composer.startReplaceGroup(1845970508);
						String addressLabel = StringResources.string(2132019643, composer);
						boolean boosted = (Boolean)detailState.getValue();
						String nameText = this.name;
						// Shows the name when it is present, falling back to the symbol.
						String symbolText = nameText == null ? this.symbol : nameText;
						boolean editable = !(Boolean)dialogState.getValue();
						BigDecimal sendAmount = this.amount;
						// A value tap action needs both an amount and a name. With name "A" and
						// amount 0.5 it is built; a null name drops it even when an amount is set.
						if (sendAmount == null || nameText == null) {
							sendAmount = null;
						}

						Function0 valueTapAction;
						if (sendAmount == null) {
							composer.startReplaceGroup(1846553369);
							composer.endReplaceGroup();
							valueTapAction = null;
						} else {
							composer.startReplaceGroup(1846553370);
							boolean actionChanged = composer.changed(detailState) | composer.changed(chainState) | composer.changed(sendAmount) | composer.changed(balanceState) | composer.changedInstance(scope) | composer.changed(valueState);
							Object detailTapAction = composer.rememberedValue();
							if (actionChanged || detailTapAction == empty) {
								detailTapAction = new AmountActionLambda(chainState, sendAmount, detailState, scope, dialogState, balanceState, valueState, ratioState);
								composer.updateRememberedValue((Object)detailTapAction);
							}

							valueTapAction = (Function0)detailTapAction;
							composer.endReplaceGroup();
						}

						// Value-change lambda tagged 1, keyed the same way as the one tagged 0 in
						// the card branch.
						boolean valueGuardChanged = composer.changed(balanceState) | composer.changedInstance(scope) | composer.changed(valueState) | composer.changed(detailState);
						Object valueClick = composer.rememberedValue();
						if (valueGuardChanged || valueClick == empty) {
							valueClick = new ValueChangeLambda(scope, dialogState, balanceState, detailState, valueState, ratioState, (byte)1);
							composer.updateRememberedValue((Object)valueClick);
						}

						Function1 onValueChange = (Function1)(Lambda)valueClick;
						boolean refreshChanged = composer.changed(balanceState);
						BigDecimal feeAmount = this.fee;
						// The refresh action also keys on fee, so a new fee yields a new action;
						// it is tagged 7.
						boolean feeChanged = refreshChanged | composer.changed(feeAmount) | composer.changed(valueState) | composer.changed(detailState);
						Object refreshClick = composer.rememberedValue();
						if (feeChanged || refreshClick == empty) {
							refreshClick = new StateAction(feeAmount, balanceState, valueState, detailState, ratioState, (byte)7);
							composer.updateRememberedValue((Object)refreshClick);
						}

						Function0 onRefreshClick = (Function0)refreshClick;
						// valueTapAction may be null here, when no amount or no name is set.
						AmountEntryContent.e(addressLabel, this.address, boosted, feeAmount, labelAmount, priceFlowValue, symbolText, editable, onValueChange, onRefreshClick, valueTapAction, 0, null, false, composer, 0, 0, 14336);
						composer.endReplaceGroup();
					}
				} else {
					composer.skipToGroupEnd();
				}

				// Both the drawn and the skipped paths return Unit.
				return Unit.INSTANCE;
			}
		}
	}
}
