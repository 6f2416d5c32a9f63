/*
 * Holds the captured arguments of one of four Compose content lambdas and replays the matching
 * body when invoked with a scope, a Composer and change flags. Each constructor stores its
 * arguments in the same six Object fields under its own layout and fixes caseIndex. invoke casts
 * the fields back by that index, so a field's type is known only together with caseIndex. Bodies 0
 * and 1 emit layout nodes directly, body 2 forwards remembered callbacks to AuthStepRouter, and
 * the last body wraps content in an animated transition driven by a Boolean state.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.CompositionLocalMap;
import android.content.Context;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import one.mixin.android.R;
import one.mixin.android.ui.auth.compose.AuthStep;

public final class AuthStepComposables implements TriFunction {
    /**
     * Selects the invoke branch. The first three constructors set 0, 1 and 2, and the last sets 3,
     * which is handled by the default branch.
     */
    public final byte caseIndex;
    /**
     * These six Object slots change meaning per constructor; read each one only through the casts
     * of the branch that matches caseIndex.
     */
    public final Object primaryState;
    public final Object valueList;
    public final Object contextRef;
    public final Object stepValue;
    public final Object callbackValue;
    public final Object extraState;

    /**
     * Layout 0 for the grid screen. primaryState receives the box size callback's writes and, with
     * extraState, is handed to the grid content lambda. The list, context, step and callback
     * decide when that lambda is rebuilt.
     */
    public AuthStepComposables(MutableState mutableState, MutableState mutableState2, Context context, List list, Function1 function1, AuthStep authStep) {
        this.caseIndex = (byte) 0;
        this.primaryState = mutableState;
        this.valueList = list;
        this.contextRef = context;
        this.stepValue = authStep;
        this.callbackValue = function1;
        this.extraState = mutableState2;
    }

    /**
     * Layout 1 for the choice screen. primaryState holds the selected option index, and -1 leaves
     * the button disabled. triFunction and function0 are used by the button click, and context
     * with str by the restore link.
     */
    public AuthStepComposables(TriFunction triFunction, Function0 function0, Context context, String str, MutableState mutableState, MutableState mutableState2) {
        this.caseIndex = (byte) 1;
        this.valueList = triFunction;
        this.stepValue = function0;
        this.contextRef = context;
        this.callbackValue = str;
        this.primaryState = mutableState;
        this.extraState = mutableState2;
    }

    /**
     * Layout 2. Nothing is drawn directly: the step, string and function0 go straight to
     * AuthStepRouter, while function1 and function2 are each paired with the set in a remembered
     * callback.
     */
    public AuthStepComposables(AuthStep authStep, String str, Function0 function0, Function1 function1, Set set, Function2 function2) {
        this.caseIndex = (byte) 2;
        this.stepValue = authStep;
        this.primaryState = str;
        this.extraState = function0;
        this.callbackValue = function1;
        this.valueList = set;
        this.contextRef = function2;
    }

    /**
     * Layout 3. primaryState is a Boolean state that drives the transition, and the other five
     * values are captured by the transition's content.
     */
    public AuthStepComposables(MutableState mutableState, BufferHolder bufferHolder, TransferInfo transferInfo, String str, ItemHolder itemHolder, Function0 function0) {
        this.caseIndex = (byte) 3;
        this.primaryState = mutableState;
        this.extraState = bufferHolder;
        this.valueList = transferInfo;
        this.contextRef = str;
        this.stepValue = itemHolder;
        this.callbackValue = function0;
    }

    // Runs one of four composable bodies, chosen by the constructor that built this instance.
    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object flagsObject) {
        byte caseIndex = this.caseIndex;
        // These locals are read before the switch for every branch. The arrangement and node
        // factory are used by branches 0 and 1, while sameFlag and defaultFlag feed the default
        // branch's flag math.
        androidx.compose.foundation.layout.Arrangement.Vertical columnArrangement = ArrangementTop.vertical;
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        int sameFlag = 2;
        // ComposerConstants.EMPTY is what rememberedValue returns for a slot never written, so
        // each comparison against sessionHelper below detects the first composition of that slot.
        Object sessionHelper = ComposerConstants.EMPTY;
        Object callbackValue = this.callbackValue;
        Object stepValue = this.stepValue;
        Object contextRef = this.contextRef;
        Object valueList = this.valueList;
        Object extraState = this.extraState;
        Object primaryState = this.primaryState;
        boolean defaultFlag = false;
        switch (caseIndex) {
            case 0:
                {
                    // These casts mirror the first constructor's layout, which is the only one
                    // that sets caseIndex 0.
                    MutableState mutableState = (MutableState) primaryState;
                    List list = (List) valueList;
                    Context context = (Context) contextRef;
                    AuthStep authStep = (AuthStep) stepValue;
                    Function1 function1 = (Function1) callbackValue;
                    MutableState mutableState2 = (MutableState) extraState;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flagsObject;
                    // The body runs when shouldExecute accepts the low flag bit and the (flags &
                    // 0x11) != 16 test. For flags 16 the test is false, and the else branch can
                    // call skipToGroupEnd to keep the previous output.
                    if (ComposerHelper.shouldExecute(composer, intValue & 1, (intValue & 0x11) != 16)) {
                        ThemeLocal themeLocal = ThemeDefaults.defaultTheme;
                        // The surface color comes from the theme local, so the column and the
                        // banner below share one background.
                        long surfaceColor = ((ColorScheme2) composer.consume(themeLocal)).surfaceColor;
                        Modifier modifierBuilder = Modifier.Companion;
                        androidx.compose.ui.graphics.Shape emptyMarker = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
                        Modifier background = PaddingModifiers.background(modifierBuilder, surfaceColor, emptyMarker);
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(columnArrangement, ComposeEnumHelper.columnAlignment, composer, 0);
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, background);
                        // Every node follows the same sequence: startReusableNode, then createNode
                        // on first insertion or useNode on recomposition, then the measure policy,
                        // local map, key hash and modifier setters, and finally a matching
                        // endNode. Dropping or reordering an endNode breaks the node tree.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter measurePolicySetter = ComposeKeys.measurePolicySetter;
                        ComposerHelper.applySetter(composer, columnPolicy, measurePolicySetter);
                        NodeSetter localMapSetter = ComposeKeys.localMapSetter;
                        ComposerHelper.applySetter(composer, compositionContext, localMapSetter);
                        Integer keyHashValue = keyHash;
                        NodeSetter keyHashSetter = ComposeKeys.keyHashSetter;
                        ComposerHelper.applySetter(composer, keyHashValue, keyHashSetter);
                        ComposerHelper.updateKeyHash(composer);
                        NodeSetter modifierSetter = ComposeKeys.modifierSetter;
                        ComposerHelper.applySetter(composer, materialized, modifierSetter);
                        // The client session is cached in ActionResult.clientSession. When it is
                        // null, the account JSON is read from preferences and parsed, and only a
                        // parsed result is cached, so a blank or missing preference is read again
                        // on every composition.
                        ClientSession session = ActionResult.clientSession;
                        if (session == null) {
                            Context appContext = AppContext.appContext;
                            String accountJson = BundleFactory.readPreference("pref_session", 0, "pref_name_account", "");
                            // A null or blank preference leaves session null, which hides the
                            // banner.
                            if (accountJson != null && !StringsKt.isBlank(accountJson)) {
                                session = (ClientSession) BundleFactory.fromJson(new AccountTypeToken(), accountJson);
                                ActionResult.clientSession = session;
                            } else {
                                session = null;
                            }
                        }
                        // The warning banner is shown only when a session with a non-null token
                        // exists. The two replaceable groups use distinct keys so the slot table
                        // stays aligned whether or not the banner is present, which is why the
                        // empty else group is kept.
                        if ((session != null ? session.getToken() : null) != null) {
                            composer.startReplaceableGroup(-38620518);
                            // The banner row is 36 high, fills the full width and repeats the
                            // surface background behind the warning icon and its 12sp text.
                            Modifier bannerModifier = LayoutModifiers.fillWidth(LayoutModifiers.height(PaddingModifiers.background(modifierBuilder, ((ColorScheme2) composer.consume(themeLocal)).surfaceColor, emptyMarker), 36.0F), 1.0F);
                            SizeValue2 rowAlignment = ComposeEnumHelper.rowAlignment;
                            androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.horizontal, rowAlignment, composer, 54);
                            int bannerKeyHash = composer.getCompoundKeyHash();
                            CompositionLocalMap bannerContext = composer.getCurrentCompositionLocalMap();
                            Modifier bannerMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, bannerModifier);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ComposerHelper.applySetter(composer, rowPolicy, measurePolicySetter);
                            ComposerHelper.applySetter(composer, bannerContext, localMapSetter);
                            ComposeOutlines.setKeyHash(bannerKeyHash, composer, keyHashSetter, composer);
                            ComposerHelper.applySetter(composer, bannerMaterialized, modifierSetter);
                            ImageComposable.image(PainterResources.painterResource(R.drawable.ic_warning, 0, composer), null, null, ((ColorScheme2) composer.consume(themeLocal)).warningColor, composer, 56, 4);
                            long warningColor = ((ColorScheme2) composer.consume(themeLocal)).warningColor;
                            TextComposables.text(StringResources.stringResource(R.string.mpc_verify_to_use, composer), null, warningColor, SpUnits.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0,
                                    null, null, composer, 3072, 0, 131058);
                            // Closes the banner row before its replaceable group ends, so that
                            // group holds exactly one node.
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceableGroup(-37451012);
                            composer.endReplaceGroup();
                        }
                        // The box's height is held by heightIn between 120 and 240, whatever the
                        // grid content would ask for.
                        Modifier gridBounds = LayoutModifiers.heightIn(LayoutModifiers.wrap(modifierBuilder, null, 3), 120.0F, 240.0F);
                        // The size callback only captures mutableState, so it is created once and
                        // no change key is checked.
                        Object sizeCallback = composer.rememberedValue();
                        if (sizeCallback == sessionHelper) {
                            sizeCallback = new ValueSetterLambda(mutableState, (byte) 25);
                            composer.updateRememberedValue(sizeCallback);
                        }
                        Modifier boxModifier = ResultKt.withSizeCallback(gridBounds, (Function1) sizeCallback);
                        androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(ComposeEnumHelper.boxAlignment, false);
                        int boxKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap boxContext = composer.getCurrentCompositionLocalMap();
                        Modifier boxMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, boxModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerHelper.applySetter(composer, boxPolicy, measurePolicySetter);
                        ComposerHelper.applySetter(composer, boxContext, localMapSetter);
                        ComposeOutlines.setKeyHash(boxKeyHash, composer, keyHashSetter, composer);
                        ComposerHelper.applySetter(composer, boxMaterialized, modifierSetter);
                        // Grid arguments: padding 8 on FULL_WIDTH, two identical ScrollConfig
                        // values built from 8 and true, and a PositiveCount of 3.
                        Modifier gridPadding = ColorPacking.padding(LayoutModifiers.FULL_WIDTH, 8.0F, 8.0F);
                        ScrollConfig scrollConfig = new ScrollConfig(8.0F, true, new KindedDispatcher((byte) 10));
                        ScrollConfig scrollConfig2 = new ScrollConfig(8.0F, true, new KindedDispatcher((byte) 10));
                        PositiveCount positiveCount = new PositiveCount(3);
                        // The grid content is rebuilt when the list or context instance, the
                        // step's ordinal or function1 changes. The non-short-circuit | makes every
                        // changed call run on each pass, so each one consumes its slot and the
                        // slot table stays in step.
                        boolean changed = composer.changedInstance(list) | composer.changedInstance(context) | composer.changed(authStep.ordinal()) | composer.changed(function1);
                        Object gridContent = composer.rememberedValue();
                        if (changed || gridContent == sessionHelper) {
                            // The lambda also captures both mutable states, which are not among
                            // the change keys above.
                            StepContentLambda stepContentLambda = new StepContentLambda(mutableState, mutableState2, context, list, function1, authStep);
                            composer.updateRememberedValue(stepContentLambda);
                            gridContent = stepContentLambda;
                        }
                        SelectionLayout.grid(positiveCount, gridPadding, null, null, scrollConfig, scrollConfig2, null, false, null, (Function1) gridContent, composer, 1769520, 924);
                        // These two endNode calls close the box and then the outer column,
                        // matching the two startReusableNode calls still open.
                        composer.endNode();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    TriFunction triFunction = (TriFunction) valueList;
                    Function0 function0 = (Function0) stepValue;
                    Context context = (Context) contextRef;
                    String str = (String) callbackValue;
                    MutableState mutableState = (MutableState) primaryState;
                    MutableState mutableState2 = (MutableState) extraState;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flagsObject;
                    if (ComposerHelper.shouldExecute(composer, intValue & 1, (intValue & 0x11) != 16)) {
                        // The outer box fills the available size, and the inner column gets
                        // padding 20 and 0 through paddingWithDefaults.
                        FillModifier fullSize = LayoutModifiers.FULL_SIZE;
                        androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(ComposeEnumHelper.boxAlignment, false);
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, fullSize);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter measurePolicySetter = ComposeKeys.measurePolicySetter;
                        ComposerHelper.applySetter(composer, boxPolicy, measurePolicySetter);
                        NodeSetter localMapSetter = ComposeKeys.localMapSetter;
                        ComposerHelper.applySetter(composer, compositionContext, localMapSetter);
                        Integer keyHashValue = keyHash;
                        NodeSetter keyHashSetter = ComposeKeys.keyHashSetter;
                        ComposerHelper.applySetter(composer, keyHashValue, keyHashSetter);
                        ComposerHelper.updateKeyHash(composer);
                        NodeSetter modifierSetter = ComposeKeys.modifierSetter;
                        ComposerHelper.applySetter(composer, materialized, modifierSetter);
                        VerticalAlignment2 verticalAlignment2 = ComposeEnumHelper.introColumnAlignment;
                        Modifier modifierBuilder = Modifier.Companion;
                        Modifier columnPadding = ColorPacking.paddingWithDefaults(modifierBuilder, 20.0F, 0.0F, 2);
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(columnArrangement, verticalAlignment2, composer, 48);
                        int columnKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap columnContext = composer.getCurrentCompositionLocalMap();
                        Modifier columnMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnPadding);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerHelper.applySetter(composer, columnPolicy, measurePolicySetter);
                        ComposerHelper.applySetter(composer, columnContext, localMapSetter);
                        ComposeOutlines.setKeyHash(columnKeyHash, composer, keyHashSetter, composer);
                        ComposerHelper.applySetter(composer, columnMaterialized, modifierSetter);
                        // Vertical order in the column: spacer 70, tinted intro image, title at
                        // 18sp, the having label, two option rows, a weighted spacer, the button,
                        // the restore link and a final spacer 20.
                        LoadingIndicator.spacer(composer, LayoutModifiers.height(modifierBuilder, 70.0F));
                        ImageComposable.image(PainterResources.painterResource(R.drawable.ic_sign_intro, 0, composer), null, null, Color2.iconTint, composer, 3128, 4);
                        String title = BuilderAppender.spacerThenString(70.0F, R.string.private_key_title, composer, composer, modifierBuilder);
                        long titleSize = SpUnits.sp(18);
                        androidx.compose.ui.text.font.FontWeight titleWeight = FontStyles.TITLE;
                        ThemeLocal themeLocal = ThemeDefaults.defaultTheme;
                        TextComposables.text(title, null, ((ColorScheme2) composer.consume(themeLocal)).textColor, titleSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                                199680, 0, 131026);
                        String havingLabel = BuilderAppender.spacerThenString(24.0F, R.string.private_key_having, composer, composer, modifierBuilder);
                        // Both option rows read the same index state, and each row gets its own
                        // remembered setter, created once with no change keys.
                        int selected = ((Number) mutableState.getValue()).intValue();
                        Object onSelectFirst = composer.rememberedValue();
                        if (onSelectFirst == sessionHelper) {
                            onSelectFirst = new ValueSetterLambda(mutableState, (byte) 27);
                            composer.updateRememberedValue(onSelectFirst);
                        }
                        // OptionRow is given its own index, 0 here and 1 for the next row, along
                        // with the current selection.
                        OptionRow.render(havingLabel, 0, selected, (Function1) onSelectFirst, composer, 3120);
                        String mnemonicLabel = BuilderAppender.spacerThenString(10.0F, R.string.range_my_mnemonic_phrase, composer, composer, modifierBuilder);
                        int selected2 = ((Number) mutableState.getValue()).intValue();
                        Object onSelectSecond = composer.rememberedValue();
                        if (onSelectSecond == sessionHelper) {
                            onSelectSecond = new ValueSetterLambda(mutableState, (byte) 28);
                            composer.updateRememberedValue(onSelectSecond);
                        }
                        OptionRow.render(mnemonicLabel, 1, selected2, (Function1) onSelectSecond, composer, 3120);
                        // The weight-1 spacer with fill takes the column's spare height, pushing
                        // the button and link toward the bottom.
                        LoadingIndicator.spacer(composer, new LayoutWeightElement(1.0F, true));
                        Modifier buttonModifier = LayoutModifiers.height(LayoutModifiers.fillWidth(modifierBuilder, 1.0F), 48.0F);
                        // The button is enabled for any selection other than -1: 0 or 1 enable it,
                        // and -1 disables it.
                        boolean enabled = ((Number) mutableState.getValue()).intValue() != -1;
                        ButtonStyle buttonStyle = ButtonDefaults.instance;
                        long containerColor;
                        // The color choice repeats the -1 test inside replaceable groups with
                        // distinct keys, since each branch makes its own consume call and the slot
                        // table must tell them apart.
                        if (((Number) mutableState.getValue()).intValue() != -1) {
                            composer.startReplaceableGroup(-359216918);
                            containerColor = ((ColorScheme2) composer.consume(themeLocal)).accentColor;
                        } else {
                            composer.startReplaceableGroup(-359215854);
                            containerColor = ((ColorScheme2) composer.consume(themeLocal)).disabledColor;
                        }
                        composer.endReplaceGroup();
                        ButtonBorder buttonBorder = ButtonDefaults.colors(containerColor, 0L, composer, 6);
                        RoundedCornerShape shapeSpec = ClipShapes.rounded(32.0F);
                        ButtonElevation buttonElevation = ButtonDefaults.elevation(224310, 4, composer);
                        // The click lambda is rebuilt when triFunction or function0 changes. It
                        // also captures both mutable states, which are passed without being keys.
                        boolean changed = composer.changed(triFunction) | composer.changed(function0);
                        Object onClick = composer.rememberedValue();
                        if (changed || onClick == sessionHelper) {
                            ButtonLambda buttonLambda = new ButtonLambda(triFunction, mutableState, mutableState2, function0, (byte) 23);
                            composer.updateRememberedValue(buttonLambda);
                            onClick = buttonLambda;
                        }
                        androidx.compose.material.ButtonKt.Button((Function0) onClick, buttonModifier, enabled, null, buttonElevation, shapeSpec, null, buttonBorder, null, IconSpec.buttonContent, composer, 805306416, 328);
                        String restoreLink = BuilderAppender.spacerThenString(24.0F, R.string.multisig_key_restore_link, composer, composer, modifierBuilder);
                        long linkSize = SpUnits.sp(14);
                        androidx.compose.ui.text.font.FontWeight linkWeight = FontStyles.LINK;
                        long linkColor = ((ColorScheme2) composer.consume(themeLocal)).linkColor;
                        // The restore link's click lambda depends on the context instance and str,
                        // and is rebuilt when either changes.
                        boolean linkChanged = composer.changedInstance(context) | composer.changed(str);
                        Object onLinkClick = composer.rememberedValue();
                        if (linkChanged || onLinkClick == sessionHelper) {
                            onLinkClick = new ContextActionLambda(context, str, (byte) 13);
                            composer.updateRememberedValue(onLinkClick);
                        }
                        TextComposables.text(restoreLink, ClickableModifiers.clickable(modifierBuilder, false, null, null, (Function0) onLinkClick, 15), linkColor, linkSize, linkWeight, null, 0L, null, 0L, 0,
                                false, 0, 0, null, null, composer, 199680, 0, 131024);
                        LoadingIndicator.spacer(composer, LayoutModifiers.height(modifierBuilder, 20.0F));
                        // Closes the column and then the box, in reverse order of opening.
                        composer.endNode();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    AuthStep authStep = (AuthStep) stepValue;
                    String str = (String) primaryState;
                    Function0 function0 = (Function0) extraState;
                    Function1 function1 = (Function1) callbackValue;
                    Set set = (Set) valueList;
                    Function2 function2 = (Function2) contextRef;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flagsObject;
                    if (ComposerHelper.shouldExecute(composer, intValue & 1, (intValue & 0x11) != 16)) {
                        // The choice callback pairs function1 with the set and is rebuilt when
                        // either changes. The set is compared by instance, not by contents.
                        boolean changed = composer.changed(function1) | composer.changedInstance(set);
                        Object onChoice = composer.rememberedValue();
                        if (changed || onChoice == sessionHelper) {
                            onChoice = new ChoiceLambda(function1, set, (byte) 0);
                            composer.updateRememberedValue(onChoice);
                        }
                        Function0 choiceCallback = (Function0) onChoice;
                        // The switch callback does the same for function2 and the set, in its own
                        // remembered slot that is read after the first.
                        boolean changed2 = composer.changed(function2) | composer.changedInstance(set);
                        Object onSwitch = composer.rememberedValue();
                        if (changed2 || onSwitch == sessionHelper) {
                            onSwitch = new SwitchLambda3(function2, set, (byte) 10);
                            composer.updateRememberedValue(onSwitch);
                        }
                        // AuthStepRouter receives the step, str and function0 unchanged, the
                        // choice callback as a Function0 and the switch callback as a Function1,
                        // with flag word 0.
                        AuthStepRouter.show(authStep, str, function0, choiceCallback, (Function1) onSwitch, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    MutableState mutableState = (MutableState) primaryState;
                    BufferHolder bufferHolder = (BufferHolder) extraState;
                    TransferInfo transferInfo = (TransferInfo) valueList;
                    String str = (String) contextRef;
                    ItemHolder itemHolder = (ItemHolder) stepValue;
                    Function0 onTransferClick = (Function0) callbackValue;
                    // Only this branch reads the scope argument, which must be a ScopeHolder.
                    ScopeHolder scopeHolder = (ScopeHolder) scopeObject;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flagsObject;
                    // When the caller sent no change bits for the scope (flags & 6 is 0), they are
                    // filled in here: 4 if the composer reports the scope changed, otherwise
                    // sameFlag, which is 2.
                    if ((intValue & 6) == 0) {
                        intValue |= composer.changed(scopeHolder) ? 4 : sameFlag;
                    }
                    // Skipping is possible only when (flags & 0x13) equals 18. For example,
                    // incoming flags 16 with an unchanged scope become 18, so the test is false
                    // and the else branch can skip. A changed scope gives 20, and 20 & 0x13 is 16,
                    // so the body runs.
                    if (ComposerHelper.shouldExecute(composer, intValue & 1, (intValue & 0x13) != 18 ? true : defaultFlag)) {
                        // The Boolean state's value is the transition's target. Reading it during
                        // composition ties this group to that state's changes.
                        Boolean value = (Boolean) mutableState.getValue();
                        // The content is wrapped by composableLambda under a fixed key, captures
                        // the scope and all five other values, and the transition is labelled
                        // basic_transition.
                        AnimationHost.display(value, null, null, null, "basic_transition", null,
                                ComposableLambdas.composableLambda(-479423382, new BasicTransitionContent(bufferHolder, transferInfo, scopeHolder, mutableState, str, itemHolder, onTransferClick, (byte) 0), composer),
                                composer, 1597440, 46);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
