/*
 * Compose content lambda taking a column scope, a composer and change flags, with one of two
 * bodies picked by lambdaId. The first constructor selects a PIN screen: a title, six dots filled
 * up to the PIN length, an error line, a button that calls onDone once six characters are entered,
 * and a grid keypad. The second builds a scrollable column: a clickable gradient banner calling
 * onDone, membership content, a card whose header row calls the switch callback, and a list drawn
 * from the pinCode value. Every layout node uses the same start, create-or-reuse, update and end
 * sequence.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import one.mixin.android.vo.MembershipInfo;

public final class PinCodeLambda implements TriFunction {

    /**
     * 0 runs the PIN body built by the first constructor; any other value falls to the default
     * branch built by the second.
     */
    public final byte lambdaId;
    public final Function0 onDone;
    public final MutableValueState pinCode;
    /**
     * These slots are typed Object because each constructor stores a different kind of value in
     * them; invoke casts them back according to lambdaId.
     */
    public final Object walletState;
    public final Object pinFocused;
    public final Object pinAttempts;
    public final Object context;
    public final Object items;

    /**
     * PIN body: walletState holds the error-text state and pinFocused feeds the button content.
     * pinAttempts feeds the keypad box callback and the grid content, which also receives the list
     * stored in items.
     */
    public PinCodeLambda(Function0 onDone, MutableValueState pinCode, MutableValueState walletState, MutableValueState pinFocused, MutableValueState pinAttempts, Context context, List items) {
        this.lambdaId = 0;
        this.onDone = onDone;
        this.pinCode = pinCode;
        this.walletState = walletState;
        this.pinFocused = pinFocused;
        this.pinAttempts = pinAttempts;
        this.context = context;
        this.items = items;
    }

    /**
     * Default body, reusing the Object slots: walletState takes the membership info, pinFocused
     * and pinAttempts the two membership callbacks, and context the switch callback. items takes
     * the item-selection callback, and pinCode the state whose value is read as a List.
     */
    public PinCodeLambda(Function0 onDone, MembershipInfo membershipInfo, Function0 onMembershipPrimary, Function0 onMembershipSecondary, Function0 onSwitch, MutableValueState pinCode, Function1 onItemSelected) {
        this.lambdaId = 1;
        this.onDone = onDone;
        this.walletState = membershipInfo;
        this.pinFocused = onMembershipPrimary;
        this.pinAttempts = onMembershipSecondary;
        this.context = onSwitch;
        this.pinCode = pinCode;
        this.items = onItemSelected;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Fields are copied to locals once, so each branch casts them to the types its constructor
        // stored.
        byte lambdaId = this.lambdaId;
        Object empty = ComposerConstants.EMPTY;
        // Node factory handed to createNode whenever the composer is inserting a new layout node.
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        // Both bodies stack their columns with this same top arrangement.
        androidx.compose.foundation.layout.Arrangement.Vertical arrangement = ArrangementTop.TOP;
        Object items = this.items;
        Object context = this.context;
        Object pinAttempts = this.pinAttempts;
        Object pinFocused = this.pinFocused;
        Object walletState = this.walletState;
        switch (lambdaId) {
            case 0: {
                // Every node in this body gets these setters applied in the same order: measure
                // policy, locals, key hash, modifier.
                NodeSetter setModifier = ComposeKeys.SET_MODIFIER;
                NodeSetter setKeyHash = ComposeKeys.SET_KEY_HASH;
                NodeSetter setLocalMap = ComposeKeys.SET_LOCAL_MAP;
                NodeSetter setMeasurePolicy = ComposeKeys.SET_MEASURE_POLICY;
                // In this body walletState holds the error-text state; its string is shown below
                // the dots and also decides that line's alpha.
                androidx.compose.runtime.State errorText = (MutableValueState) walletState;
                MutableValueState pinFocusedState = (MutableValueState) pinFocused;
                MutableValueState pinAttemptsState = (MutableValueState) pinAttempts;
                Context ctx = (Context) context;
                List list = (List) items;
                ColumnScope2 scope = (ColumnScope2) scopeArg;
                ComposerCore composer = (ComposerCore) composerArg;
                int changed = (Integer) changedArg;
                // getClass acts only as a null check on the scope, throwing NullPointerException
                // before anything is composed.
                scope.getClass();
                // ComposerHelper.shouldExecute gets the low bit of changed and whether changed &
                // 0x11 differs from 16. For changed = 16 those are 0 and false; for changed = 17
                // they are 1 and true. When it returns false, skipToGroupEnd leaves the group's
                // earlier output in place.
                if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 0x11) != 16)) {
                    androidx.compose.ui.Alignment.Horizontal h = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
                    Modifier b = Modifier.Companion;
                    // Outer column: padded by 20 units through ColorPacking.paddingWithDefaults,
                    // children centered horizontally.
                    Modifier mod = ColorPacking.paddingWithDefaults(b, 20.0F, 0.0F, 2);
                    androidx.compose.ui.layout.MeasurePolicy params0 = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement, h, composer, 48);
                    // Key hash and composition locals are read before the node starts so the
                    // setters below can write them into it.
                    int h0 = composer.getCompoundKeyHash();
                    LocalValueMap co2 = composer.getCurrentCompositionLocalMap();
                    Modifier mod3 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, mod);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    // On first composition the composer is inserting, so a node is created from
                    // nodeFactory; on later compositions the existing node is reused, and the four
                    // updates that follow are written to it.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerHelper.update(composer, params0, setMeasurePolicy);
                    ComposerHelper.update(composer, co2, setLocalMap);
                    ComposerHelper.set(composer, h0, setKeyHash);
                    ComposerHelper.update(composer, mod3, setModifier);
                    // Title string is looked up by resource id through BuilderAppender, which also
                    // receives the 70-unit height and the base modifier.
                    String title = BuilderAppender.stringAfterHeightSpacer(70.0F, 2132017513, composer, composer, b);
                    // Title style: primary text color from the theme, bold, 18 sp size, 27 sp line
                    // height.
                    long titleColor = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).textPrimary;
                    TextWeight titleWeight = TextWeight.BOLD;
                    long titleSize = SpUnits.sp(18);
                    long titleLineHeight = SpUnits.sp(27);
                    TextComposables.text(title, null, titleColor, titleSize, titleWeight, null, 0L, new TextAlignment(3), titleLineHeight, 0, false, 0, 0, null, null, composer, 199680, 6, 129490);
                    LoadingIndicator.spacer(composer, DimensionHelper.height(b, 70.0F));
                    // Dot row: 204 units wide, centered horizontally within the column, children
                    // centered by the row arrangement and aligned to the top.
                    Modifier mod4 = DimensionHelper.width(new AlignmentProvider(h), 204.0F);
                    androidx.compose.ui.layout.MeasurePolicy params1 = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.CENTER, androidx.compose.ui.Alignment.Companion.getTop(), composer, 6);
                    int h1 = composer.getCompoundKeyHash();
                    LocalValueMap co0 = composer.getCurrentCompositionLocalMap();
                    Modifier mod2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, mod4);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerHelper.update(composer, params1, setMeasurePolicy);
                    ComposerHelper.update(composer, co0, setLocalMap);
                    ComposerHelper.set(composer, h1, setKeyHash);
                    ComposerHelper.update(composer, mod2, setModifier);
                    // One dot per PIN digit; dots for digits already entered are filled.
                    composer.startReplaceGroup(430607889);
                    int i1 = 0;
                    MutableValueState pinCodeState;
                    while (true) {
                        pinCodeState = this.pinCode;
                        // The loop always draws six 14-unit circles. For pinCode "123" the length
                        // is 3, so dots 0 to 2 are filled with the primary text color and dots 3
                        // to 5 are transparent.
                        if (i1 >= 6) {
                            break;
                        }
                        Modifier mod2b = DimensionHelper.size(b, 14.0F);
                        RoundedShape circle = ClipShapes.CIRCLE;
                        Modifier mod2d = PaddingModifier.clip(mod2b, circle);
                        long rect0;
                        if (i1 < ((String) pinCodeState.getValue()).length()) {
                            // Each branch opens a replace group with its own key, so the composer
                            // keeps filled and unfilled dots in separate groups when the length
                            // changes.
                            composer.startReplaceGroup(-255490893);
                            rect0 = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).textPrimary;
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-255489005);
                            composer.endReplaceGroup();
                            rect0 = ColorPacking.Transparent;
                        }
                        // The fill is drawn inside the circular clip, and every dot gets a 1-unit
                        // primary-color border on the same circle shape.
                        androidx.compose.foundation.layout.SpacerKt.Spacer(SwitchDrawer.border(BackgroundModifiers.background(mod2d, rect0, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), 1.0F, ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).textPrimary, circle), composer, 0);
                        i1++;
                    }
                    LoadingIndicator.spacer(composer, BuilderFinisher.closeThenHeight(composer, false, true, b, 8.0F));
                    String text1 = (String) errorText.getValue();
                    // Alpha 0 hides a blank error message while the text stays in the layout; any
                    // non-blank message is drawn fully opaque in the theme's error color.
                    Modifier errorVisibility = AlphaModifiers.alpha(b, !StringsKt.isBlank((String) errorText.getValue()) ? 1.0F : 0.0F);
                    ThemeLocal theme = ThemeDefaults.defaultTheme;
                    TextComposables.text(text1, errorVisibility, ((ColorScheme2) composer.consume(theme)).textError, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131064);
                    LoadingIndicator.spacer(composer, new WeightSpacer(1.0F, true));
                    Modifier keysec = DimensionHelper.height(DimensionHelper.fillMaxWidth(b, 1.0F), 48.0F);
                    ButtonStyleProvider buttonDefaults = ButtonStyles.INSTANCE;
                    long base;
                    // Color and enablement share the six-character threshold. "12345" gives the
                    // disabled color and enabled false; "123456" gives the accent color and
                    // enabled true. Each branch opens its own replace group, and the single
                    // endReplaceGroup after the if closes whichever one was opened.
                    if (((String) pinCodeState.getValue()).length() < 6) {
                        composer.startReplaceGroup(-2142210358);
                        base = ((ColorScheme2) composer.consume(theme)).buttonDisabled;
                    } else {
                        composer.startReplaceGroup(-2142209054);
                        base = ((ColorScheme2) composer.consume(theme)).accent;
                    }
                    composer.endReplaceGroup();
                    ButtonColorSet btn = ButtonStyles.colors(base, 0L, composer, 6);
                    boolean success = ((String) pinCodeState.getValue()).length() >= 6;
                    RoundedShape g = ClipShapes.rounded(32.0F);
                    ButtonElevationSet buttonElevation = ButtonStyles.elevation(224310, 4, composer);
                    ComposableBlock c = ComposableBlocks.remember(-1631898868, new DigitLambda(pinFocusedState, (byte) 3), composer);
                    Function0 onDone = this.onDone;
                    // The button fills the width at 48 units tall, has a 32-unit rounded shape,
                    // calls onDone directly, and draws the content block remembered just above.
                    androidx.compose.material.ButtonKt.Button(onDone, keysec, success, null, buttonElevation, g, null, btn, null, c, composer, 805306416, 328);
                    LoadingIndicator.spacer(composer, DimensionHelper.height(b, 36.0F));
                    // Keypad box: wrapped to its content, held between 120 and 240 units tall,
                    // contents centered.
                    Modifier r2 = DimensionHelper.heightIn(DimensionHelper.wrapContentSize(b, null, 3), 120.0F, 240.0F);
                    // The observe callback is remembered without comparing any inputs, so it is
                    // built once and keeps the pinAttempts state it first captured.
                    Object w5 = composer.rememberedValue();
                    if (w5 == empty) {
                        w5 = new StateSetterLambda(pinAttemptsState, (byte) 29);
                        composer.updateRememberedValue(w5);
                    }
                    Modifier pinInput = CallbackModifiers.observe(r2, (Function1) w5);
                    androidx.compose.ui.layout.MeasurePolicy policy0 = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
                    int h2 = composer.getCompoundKeyHash();
                    LocalValueMap context2 = composer.getCurrentCompositionLocalMap();
                    Modifier inputmod = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, pinInput);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerHelper.update(composer, policy0, setMeasurePolicy);
                    ComposerHelper.update(composer, context2, setLocalMap);
                    ComposerHelper.set(composer, h2, setKeyHash);
                    ComposerHelper.update(composer, inputmod, setModifier);
                    Modifier gridPadding = ColorPacking.paddingSymmetric(DimensionHelper.FILL_MAX_SIZE, 8.0F, 8.0F);
                    ScrollConfig scrollConfig0 = new ScrollConfig(8.0F, true, new KindedDispatcher((byte) 10));
                    ScrollConfig scrollConfig1 = new ScrollConfig(8.0F, true, new KindedDispatcher((byte) 10));
                    // The grid renderer receives a count of 3, symmetric 8-unit padding on a
                    // fill-max-size modifier, two identical ScrollConfig values and the remembered
                    // content lambda.
                    PositiveCount positiveCount = new PositiveCount(3);
                    // The non-short-circuit | makes both changed checks run on every composition;
                    // with || a true first check would skip the second and misalign the composer's
                    // remembered slots.
                    boolean inputsChanged = composer.changedInstance(ctx) | composer.changed(onDone);
                    Object w = composer.rememberedValue();
                    // The content lambda is rebuilt when the context instance or onDone changes;
                    // the state objects and the list it captures are not compared.
                    if (inputsChanged || w == empty) {
                        w = new ListContentLambda((byte) 0, pinAttemptsState, pinCodeState, ctx, list, onDone);
                        composer.updateRememberedValue(w);
                    }
                    LazyLayout.render(positiveCount, gridPadding, null, null, scrollConfig0, scrollConfig1, null, false, null, (Function1) w, composer, 1769520, 924);
                    // These two calls close the two most recently opened nodes, the keypad box
                    // first.
                    composer.endNode();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                // The lambda returns Unit whether this body composed or skipped.
                return Unit.INSTANCE;
            }
            default: {
                // The slots are cast back to the types the second constructor stored.
                MembershipInfo membershipInfo = (MembershipInfo) walletState;
                Function0 pinFocusedCallback = (Function0) pinFocused;
                Function0 pinAttemptsCallback = (Function0) pinAttempts;
                Function0 contextCallback = (Function0) context;
                Function1 itemsCallback = (Function1) items;
                ColumnScope2 scope = (ColumnScope2) scopeArg;
                ComposerCore composer = (ComposerCore) composerArg;
                int changed = (Integer) changedArg;

                scope.getClass();
                // The skip decision follows the same rule as the PIN body.
                if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 0x11) != 16)) {
                    // The outer column is made scrollable with a remembered scroll position,
                    // padded by 20 units, and its children are aligned to the start.
                    ScrollPosition scrollPosition = ScrollModifiers.rememberScroll(composer);
                    Modifier b = Modifier.Companion;
                    Modifier row = ColorPacking.paddingWithDefaults(ScrollModifiers.scrollable(b, scrollPosition, true), 20.0F, 0.0F, 2);
                    androidx.compose.ui.Alignment.Horizontal h = androidx.compose.ui.Alignment.Companion.getStart();
                    androidx.compose.ui.layout.MeasurePolicy n0 = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement, h, composer, 0);
                    int hash = composer.getCompoundKeyHash();
                    LocalValueMap m = composer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, row);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeKeys.SET_MEASURE_POLICY;
                    ComposerHelper.update(composer, n0, setMeasurePolicy);
                    NodeSetter setLocalMap = ComposeKeys.SET_LOCAL_MAP;
                    ComposerHelper.update(composer, m, setLocalMap);
                    // This node's key hash is boxed and written with update, followed by
                    // ComposerHelper.afterKeyHash, unlike the set calls used for the other nodes.
                    Integer hashValue = hash;
                    NodeSetter setKeyHash = ComposeKeys.SET_KEY_HASH;
                    ComposerHelper.update(composer, hashValue, setKeyHash);
                    ComposerHelper.afterKeyHash(composer);
                    NodeSetter setModifier = ComposeKeys.SET_MODIFIER;
                    ComposerHelper.update(composer, rowModifier, setModifier);
                    // Banner: full width, clipped to an 8-unit rounded shape, painted with a brush
                    // over two packed colors, then padded 16 units inside.
                    Modifier clipRow = PaddingModifier.clip(DimensionHelper.fillMaxWidth(b, 1.0F), ClipShapes.rounded(8.0F));
                    Object[] gradientColors = new Object[2];
                    long startColor = ColorPacking.colorOf(4294109439L);
                    gradientColors[0] = ColorPacking.box(startColor);
                    long endColor = ColorPacking.colorOf(4293325311L);
                    gradientColors[1] = ColorPacking.box(endColor);
                    List bgColors = ListFactory.of(gradientColors);
                    Modifier paddedClip = ColorPacking.paddingAll(BackgroundModifiers.backgroundBrush(clipRow, new GradientBrush(0L, 9187343241974906880L, bgColors)), 16.0F);
                    // The interaction tracker comes from the remembered slot when one exists,
                    // otherwise from BuilderFinisher.rememberInteraction.
                    Object interaction = composer.rememberedValue();
                    if (interaction == empty) {
                        interaction = BuilderFinisher.rememberInteraction(composer);
                    }
                    InteractionTracker a2 = (InteractionTracker) interaction;
                    Function0 onDone = this.onDone;
                    // onDone is wrapped in a Function0Dispatcher that is rebuilt only when onDone
                    // changes, so the clickable modifier keeps the same lambda across
                    // recompositions.
                    boolean onDoneChanged = composer.changed(onDone);
                    Object onDoneLambda = composer.rememberedValue();
                    if (onDoneChanged || onDoneLambda == empty) {
                        onDoneLambda = new Function0Dispatcher(onDone, (byte) 22);
                        composer.updateRememberedValue(onDoneLambda);
                    }
                    Modifier clickable = ClickableModifiers.clickableWithSource(paddedClip, a2, null, false, null, (Function0) onDoneLambda, 28);
                    androidx.compose.ui.Alignment.Vertical b0 = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                    androidx.compose.foundation.layout.Arrangement.Horizontal a = ArrangementTop.START;
                    // Start arrangement with vertical centering; the same pair is reused for the
                    // card's header row.
                    androidx.compose.ui.layout.MeasurePolicy r = RowLayoutProvider.rowMeasurePolicy(a, b0, composer, 48);
                    int hash0 = composer.getCompoundKeyHash();
                    LocalValueMap m0 = composer.getCurrentCompositionLocalMap();
                    Modifier clickableModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, clickable);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerHelper.update(composer, r, setMeasurePolicy);
                    ComposerHelper.update(composer, m0, setLocalMap);
                    ComposerHelper.set(composer, hash0, setKeyHash);
                    ComposerHelper.update(composer, clickableModifier, setModifier);
                    // Banner row: leading image, text with weight 1 taking the space between, an
                    // 8-unit spacer, then a trailing image.
                    ComposeContent painter = PainterResources.load(2131232054, 0, composer);
                    long unspecified = ColorPacking.Unspecified;
                    ImageComposable.render(painter, null, null, unspecified, composer, 3128, 4);
                    String text = StringHelpers.stringAfterWidthSpacer(8.0F, 2132019789, composer, composer, b);
                    long aiTextColor = ColorPacking.rgba(170, 113, 250, 255);
                    long tracking = SpUnits.sp(14);
                    long lineHeight = SpUnits.sp(18);
                    TextComposables.text(text, new WeightSpacer(1.0F, true), aiTextColor, tracking, null, null, 0L, null, lineHeight, 0, false, 0, 0, null, null, composer, 3456, 6, 130032);
                    LoadingIndicator.spacer(composer, DimensionHelper.width(b, 8.0F));
                    ImageComposable.render(PainterResources.load(2131232055, 0, composer), null, null, unspecified, composer, 3128, 4);
                    BuilderAppender.closeThenSpacer(composer, true, b, 10.0F, composer);
                    MembershipInfo.Companion companion = MembershipInfo.Companion;
                    // Membership content is drawn from the info and the two membership callbacks.
                    DialogComposer.content(membershipInfo, pinFocusedCallback, pinAttemptsCallback, composer, 8);
                    LoadingIndicator.spacer(composer, DimensionHelper.height(b, 10.0F));
                    ThemeLocal theme = ThemeDefaults.defaultTheme;
                    // Card column: rounded background built from the primary and secondary
                    // background colors, padded 16 and 20 units.
                    Modifier balanceTable = ColorPacking.paddingSymmetric(Arithmetic.roundedBackground(b, ((ColorScheme2) composer.consume(theme)).backgroundPrimary, ((ColorScheme2) composer.consume(theme)).backgroundSecondary, 0.0F, 12), 16.0F, 20.0F);
                    androidx.compose.ui.layout.MeasurePolicy balanceRowLayout = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement, h, composer, 0);
                    int balanceRowHash = composer.getCompoundKeyHash();
                    LocalValueMap balanceRowComposition = composer.getCurrentCompositionLocalMap();
                    Modifier balanceRowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, balanceTable);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerHelper.update(composer, balanceRowLayout, setMeasurePolicy);
                    ComposerHelper.update(composer, balanceRowComposition, setLocalMap);
                    ComposerHelper.set(composer, balanceRowHash, setKeyHash);
                    ComposerHelper.update(composer, balanceRowModifier, setModifier);
                    // Tapping the header row calls the switch callback through a
                    // Function0Dispatcher, which is remembered until that callback changes.
                    boolean switchChanged = composer.changed(contextCallback);
                    Object rowClickCallback = composer.rememberedValue();
                    if (switchChanged || rowClickCallback == empty) {
                        rowClickCallback = new Function0Dispatcher(contextCallback, (byte) 23);
                        composer.updateRememberedValue(rowClickCallback);
                    }
                    Modifier rowClickAnchor = ClickableModifiers.clickable(b, false, null, null, (Function0) rowClickCallback, 15);
                    androidx.compose.ui.layout.MeasurePolicy rowClickLayout = RowLayoutProvider.rowMeasurePolicy(a, b0, composer, 48);
                    int rowClickHash = composer.getCompoundKeyHash();
                    LocalValueMap rowClickComposition = composer.getCurrentCompositionLocalMap();
                    Modifier rowClickModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowClickAnchor);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerHelper.update(composer, rowClickLayout, setMeasurePolicy);
                    ComposerHelper.update(composer, rowClickComposition, setLocalMap);
                    ComposerHelper.set(composer, rowClickHash, setKeyHash);
                    ComposerHelper.update(composer, rowClickModifier, setModifier);
                    // Header row content: a 14 sp label in the secondary text color, a weight
                    // spacer, then a trailing icon; the endNode after them closes this row.
                    TextComposables.text(StringResources.get(2132017641, composer), null, ((ColorScheme2) composer.consume(theme)).textSecondary, SpUnits.sp(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                    BuilderAppender.weightSpacer(1.0F, true, composer);
                    ImageComposable.render(PainterResources.load(2131231602, 0, composer), null, null, unspecified, composer, 3128, 4);
                    composer.endNode();
                    // In this body the pinCode slot holds state whose value is a List, and that
                    // list is the data passed to renderList.
                    List digitList = (List) this.pinCode.getValue();
                    // Both list callbacks are remembered until their source changes. The item
                    // handler wraps the selection callback; the second callback wraps the same
                    // switch callback as the header row, with a different dispatcher kind.
                    boolean itemsChanged = composer.changed(itemsCallback);
                    Object keyHandler = composer.rememberedValue();
                    if (itemsChanged || keyHandler == empty) {
                        keyHandler = new DispatchFunction2(itemsCallback, (byte) 13);
                        composer.updateRememberedValue(keyHandler);
                    }
                    Function1 function4 = (Function1) keyHandler;
                    Integer keyCount = 10;
                    boolean moreChanged = composer.changed(contextCallback);
                    Object onMoreCallback = composer.rememberedValue();
                    if (moreChanged || onMoreCallback == empty) {
                        onMoreCallback = new Function0Dispatcher(contextCallback, (byte) 24);
                        composer.updateRememberedValue(onMoreCallback);
                    }
                    ViewUtilsImpl.renderList(digitList, function4, keyCount, (Function0) onMoreCallback, composer, 384, 0);
                    BuilderAppender.closeThenSpacer(composer, true, b, 20.0F, composer);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
