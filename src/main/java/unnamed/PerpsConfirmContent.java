/*
 * Draws the content of a perps confirmation bottom sheet with Jetpack Compose, or hands
 * composition back to the fragment, depending on which constructor built the instance. In the
 * content path, invoke reads the fragment's state holders (step, title, message and the card
 * values) on each composition. From them it emits a column holding a title bar, a status graphic,
 * a heading, a message, a profit/loss card, an optional user section and a step-specific row of
 * action buttons. The step is looked up through a switch map four times, and each read takes the
 * current value again. Button callbacks are remembered in composer slots and rebuilt only when the
 * fragment instance changes or the slot is still empty.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.layout.MeasurePolicy;
import java.math.BigDecimal;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.mixin.android.ui.home.web3.trade.perps.PerpsConfirmBottomSheetDialogFragment;
import one.mixin.android.ui.home.web3.trade.perps.PerpsConfirmWhenMappings;
import one.mixin.android.vo.User;

public final class PerpsConfirmContent implements Function2 {
    /**
     * Selects the branch of invoke: 0 composes the sheet content below, and any other value
     * delegates to the fragment's C1.
     */
    public final byte kind;
    /**
     * Source of every state value, string lookup and callback target used during composition.
     */
    public final PerpsConfirmBottomSheetDialogFragment fragment;

    /**
     * Sets kind to 1, whatever variant holds, so invoke forwards to fragment.C1 instead of drawing
     * the sheet.
     */
    public PerpsConfirmContent(PerpsConfirmBottomSheetDialogFragment fragment, int variant) {
        kind = 1;
        this.fragment = fragment;
    }

    /**
     * Sets kind to 0, so invoke composes the full confirmation content.
     */
    public PerpsConfirmContent(PerpsConfirmBottomSheetDialogFragment fragment) {
        kind = 0;
        this.fragment = fragment;
    }

    /**
     * Compose calls this as a composable lambda: the first argument is the Composer and the second
     * the boxed changed-flags int. Both branches return Unit.INSTANCE, except the title switch,
     * which returns null after UnreachableCheck.fail() for an unmapped step.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                PerpsConfirmBottomSheetDialogFragment fragment = this.fragment;
                // S1 holds an optional custom message, R1 the current step, and b1 (typed
                // AnalyticsTracker here but read through getValue) the title text. All three are
                // read again further down, so later reads see the same composition's values.
                MutableState2 messageState = fragment.S1;
                AnalyticsTracker titleState = fragment.b1;
                MutableState2 stepState = fragment.R1;
                Composer composer = (Composer) composerArg;
                // Changed bits from the caller; only the low bits are tested below.
                int changed = (Integer) changedArg;
                androidx.compose.ui.Alignment.Horizontal horizontalStart = ComposeEnumHelper.HORIZONTAL_START;
                Alignment2 bottomCenter = ComposeEnumHelper.BOTTOM_CENTER;
                // (changed & 3) == 2 means the caller reported no changed input. When composer.getInserting()
                // says the body may be skipped, V() skips the group and nothing is emitted.
                if (!ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
                    // When the body is skipped, skipToGroupEnd keeps the nodes emitted by the
                    // previous composition, so the sheet stays unchanged.
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                RoundedCornerShape shape = ClipShapes.c(8.0F, 8.0F, 0.0F, 0.0F, 12);
                Modifier builder = Modifier.Companion;
                Modifier paddedModifier = LayoutModifiers.fillMaxWidthFraction(BackgroundModifiers.c(builder, shape), 1.0F).d(LayoutModifiers.fillVertical);
                ProvidableCompositionLocal colorsKey = ThemeDefaults.defaultTheme;
                // Background colour is field k of the theme scheme from the composition local; the
                // step-3 button row reuses the same field.
                long background = ((ColorScheme2) composer.consume(colorsKey)).k;
                ColorAlignment colorAlignment = UrlActions.EMPTY_MARKER;
                Modifier backgroundModifier = PaddingModifiers.c(paddedModifier, background, colorAlignment);
                ColumnAlignment alignment = ComposeEnumHelper.VERTICAL_TOP;
                Arrangement arrangement = ArrangementTop.c;
                MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(arrangement, alignment, composer, 0);
                // The compound key hash is truncated to an int with Long.hashCode and later handed
                // to the node through the hash setter.
                int compositionHash = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
                Modifier nodeModifier = ModifierApplier.rememberWrapped(composer, backgroundModifier);
                DefaultHolder.DEFAULT.getClass();
                // Starts the outer layout node. On first composition (inserting) a new node is
                // created from the factory; on recomposition useNode reuses the existing one, so
                // the node is not rebuilt.
                composer.startReusableNode();
                boolean inserting = composer.getInserting();
                LayoutNodeFactory layoutNodeFactory = NodeFactories.d2;
                if (inserting) {
                    composer.createNode(layoutNodeFactory);
                } else {
                    composer.useNode();
                }
                NodeSetter setMeasurePolicy = ComposeKeys.x;
                // Hands the column measure policy, composition locals, key hash and modifier to
                // the node through their setters, in that order, as each later node does too.
                ComposerHelper.changed(composer, columnPolicy, setMeasurePolicy);
                NodeSetter setCompositionContext = ComposeKeys.w;
                ComposerHelper.changed(composer, compositionContext, setCompositionContext);
                Integer integer = compositionHash;
                NodeSetter setHash = ComposeKeys.y;
                ComposerHelper.changed(composer, integer, setHash);
                ComposerHelper.changed(composer);
                NodeSetter setModifier = ComposeKeys.v;
                ComposerHelper.changed(composer, nodeModifier, setModifier);
                // Title bar text comes from fragment.P with a string resource id.
                TitleBars.c(fragment.P(2132017930), false, composer, 48);
                Modifier contentModifier = BuilderFinisher.d(1.0F, true, SqlExecutor.applyOrientedModifiers(builder, SqlExecutor.rememberCallback(composer), true));
                // Inner column for the scrolling content, aligned by VERTICAL_CENTER, built with
                // the same create-or-reuse node steps as the outer one.
                MeasurePolicy rowPolicy = ColumnPolicies.columnMeasurePolicy(arrangement, ComposeEnumHelper.VERTICAL_CENTER, composer, 48);
                int compositionHash1 = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap compositionContext1 = composer.getCurrentCompositionLocalMap();
                Modifier nodeModifier1 = ModifierApplier.rememberWrapped(composer, contentModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(layoutNodeFactory);
                } else {
                    composer.useNode();
                }
                ComposerHelper.changed(composer, rowPolicy, setMeasurePolicy);
                ComposerHelper.changed(composer, compositionContext1, setCompositionContext);
                BuilderFinisher.s(compositionHash1, composer, setHash, composer);
                ComposerHelper.changed(composer, nodeModifier1, setModifier);
                // A renderContainer on a paddingVertical(50) modifier sits between the title bar
                // and the status graphic; the same call with other sizes separates the later
                // sections.
                TextFieldComposer.renderContainer(LayoutModifiers.paddingVertical(builder, 50.0F), composer, 6);
                PerpsConfirmBottomSheetDialogFragment.Step step = (PerpsConfirmBottomSheetDialogFragment.Step)stepState.getValue();
                // Maps a Step ordinal to the case numbers 1 to 4 used by every switch below, so
                // case numbers are not ordinals. Each later switch indexes this array with a fresh
                // read of stepState.
                int[] stepMap = PerpsConfirmWhenMappings.$SwitchMap$one$mixin$android$ui$home$web3$trade$perps$PerpsConfirmBottomSheetDialogFragment$Step;
                switch (stepMap[step.ordinal()]) {
                    case 1: {
                        // Each branch opens a replace group with its own constant key, so when the
                        // step changes Compose replaces the old branch's content instead of
                        // reusing its slots.
                        composer.startReplaceGroup(-1578865196);
                        // Case 1 shows a circular progress indicator tinted with theme colour b
                        // inside 70 padding.
                        ProgressIndicators.circular(LayoutModifiers.paddingAllRounded(builder, 70.0F), ((ColorScheme2) composer.consume(colorsKey)).b, 0.0F, 0L, 0, composer, 6, 28);
                        composer.endReplaceGroup();
                        Unit unit = Unit.INSTANCE;
                        break;
                    }
                    case 2: {
                        composer.startReplaceGroup(-1578549461);
                        Modifier iconModifier = LayoutModifiers.paddingAllRounded(builder, 70.0F);
                        // Case 2 shows drawable 2131232176; case 3 below differs only in drawable
                        // 2131232177 and group key.
                        ImageComposable.a(PainterResources.d(2131232176, 0, composer), null, iconModifier, Color2.Unspecified, composer, 3512, 0);
                        composer.endReplaceGroup();
                        Unit unit = Unit.INSTANCE;
                        break;
                    }
                    case 3: {
                        composer.startReplaceGroup(-1578138742);
                        Modifier iconModifier = LayoutModifiers.paddingAllRounded(builder, 70.0F);
                        ImageComposable.a(PainterResources.d(2131232177, 0, composer), null, iconModifier, Color2.Unspecified, composer, 3512, 0);
                        composer.endReplaceGroup();
                        Unit unit = Unit.INSTANCE;
                        break;
                    }
                    default: {
                        composer.startReplaceGroup(-1577759767);
                        // Any other mapped value, including 4, shows an icon-and-text row with the
                        // current title and drawable 2131231619.
                        ComposeUiHelpers2.IconTextRow((String)titleState.getValue(), 2131231619, BackgroundModifiers.c(LayoutModifiers.paddingAllRounded(builder, 70.0F), ClipShapes.a), null, composer, 0, 8);
                        composer.endReplaceGroup();
                        Unit unit = Unit.INSTANCE;
                    }
                }
                TextFieldComposer.renderContainer(LayoutModifiers.paddingVertical(builder, 20.0F), composer, 6);
                int stringId;
                switch (stepMap[((PerpsConfirmBottomSheetDialogFragment.Step)stepState.getValue()).ordinal()]) {
                    case 1: {
                        // K1 chooses the first id of each pair for every step. Case 1 yields
                        // 2132019595 if K1 is true, else 2132018101.
                        stringId = fragment.K1() ? 2132019595 : 2132018101;
                        break;
                    }
                    case 2: {
                        // Checked in order: K1, then L1 with M1, L1 alone, a non-null H1, then M1.
                        // For example K1 false, L1 true, M1 false gives 2132017189; K1 and L1
                        // false with H1 non-null gives 2132019752.
                        stringId = fragment.K1() ? 2132019596 : (fragment.L1() && fragment.M1() ? 2132017187 : (fragment.L1() ? 2132017189 : (fragment.H1() != null ? 2132019752 : (fragment.M1() ? 2132017836 : 2132017838))));
                        break;
                    }
                    case 3: {
                        stringId = fragment.K1() ? 2132019646 : (fragment.L1() ? 2132017902 : 2132017906);
                        break;
                    }
                    case 4: {
                        stringId = fragment.K1() ? 2132019609 : (fragment.L1() ? 2132018766 : 2132018769);
                        break;
                    }
                    default: {
                        // Steps that map outside 1 to 4 end composition here with a null result.
                        UnreachableCheck.fail();
                        return null;
                    }
                }
                String label = StringResources.string(stringId, composer);
                Object defaultValue = DpSizeValue.d;
                long contentColor = ((ColorScheme2) composer.consume(colorsKey)).c;
                long fontSize = SpUnits.f(18);
                androidx.compose.ui.text.font.FontWeight fontStyle = FontStyles.s;
                // Heading text uses theme colour c, size SpUnits.f(18) and weight FontStyles.s;
                // the other text parameters are left at defaults.
                TextComposables.b(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, new DpSizeValue(contentColor, fontSize, fontStyle, 0L, 0L, null,0, 0L, null, 16777208), composer, 0, 0, 65534);
                TextFieldComposer.renderContainer(LayoutModifiers.paddingVertical(builder, 8.0F), composer, 6);
                Modifier messageModifier = ColorPacking.s(builder, 24.0F, 0.0F, 2);
                String message = (String)messageState.getValue();
                // A null custom message falls back to a per-step string: case 2 gives 2132017433,
                // case 3 gives 2132019977, and steps 1 and 4 both give 2132019976.
                if (message == null) {
                    composer.startReplaceGroup(1473204333);
                    int messageId;
                    switch (stepMap[((PerpsConfirmBottomSheetDialogFragment.Step)stepState.getValue()).ordinal()]) {
                        case 2: {
                            messageId = 2132017433;
                            break;
                        }
                        case 3: {
                            messageId = 2132019977;
                            break;
                        }
                        default: {
                            messageId = 2132019976;
                        }
                    }
                    message = StringResources.string(messageId, composer);
                    composer.endReplaceGroup();
                } else {
                    // An empty group with its own key keeps the group structure distinct from the
                    // fallback branch when the message toggles between null and set.
                    composer.startReplaceGroup(1473203930);
                    composer.endReplaceGroup();
                }
                long messageColor;
                // Tests the state again rather than the local message, which the fallback has
                // already filled. A fragment-supplied message is drawn in colour q and a fallback
                // one in colour e.
                if ((String)messageState.getValue() != null) {
                    composer.startReplaceGroup(1473221632);
                    messageColor = ((ColorScheme2) composer.consume(colorsKey)).q;
                } else {
                    composer.startReplaceGroup(1473222753);
                    messageColor = ((ColorScheme2) composer.consume(colorsKey)).e;
                }
                // One endReplaceGroup closes whichever of the two groups above was started.
                composer.endReplaceGroup();
                long messageFontSize = SpUnits.f(14);
                androidx.compose.ui.text.font.FontWeight messageFontStyle = FontStyles.e;
                DpSizeValue messageTextStyle = new DpSizeValue(messageColor, messageFontSize, messageFontStyle, 0L, 0L, null,0, 0L, null, 16777208);
                TextComposables.b(message, messageModifier, 0L, 0L, null, null, 0L, new TextStyleFactory(3), 0L, 0, false, 3, 3, null, messageTextStyle, composer, 48, 27648, 40444);
                TextFieldComposer.renderContainer(LayoutModifiers.paddingVertical(builder, 10.0F), composer, 6);
                // Full-width block tinted with theme colour j, placed between two renderContainer
                // gaps of sizes 10 and 20.
                TextFieldComposer.renderContainer(PaddingModifiers.c(LayoutModifiers.fillMaxWidthFraction(LayoutModifiers.paddingVertical(builder, 10.0F), 1.0F), ((ColorScheme2) composer.consume(colorsKey)).j, colorAlignment), composer, 0);
                TextFieldComposer.renderContainer(LayoutModifiers.paddingVertical(builder, 20.0F), composer, 6);
                String title = (String)titleState.getValue();
                String subtitle = (String)fragment.b0.getValue();
                // A1 holds a Number; it is narrowed to int for the card.
                int count = ((Number)fragment.A1.getValue()).intValue();
                boolean flag1 = fragment.M1();
                boolean flag2 = fragment.K1();
                String text1 = (String)fragment.z1.getValue();
                String text2 = (String)fragment.D1.getValue();
                String text3 = (String)fragment.B1.getValue();
                String text4 = (String)fragment.N1.getValue();
                String text5 = (String)fragment.E1.getValue();
                String text6 = (String)fragment.O1.getValue();
                String text7 = (String)fragment.F1.getValue();
                String text8 = (String)fragment.P1.getValue();
                String text9 = (String)fragment.G1.getValue();
                String text10 = (String)fragment.Q1.getValue();
                String text11 = (String)fragment.K1.getValue();
                BigDecimal amount = (BigDecimal)fragment.L1.getValue();
                // True when fragment.H1() is non-null; H1 also decides the user section and the
                // step-2 buttons below.
                boolean hasHint = fragment.H1() != null ? true : false;
                boolean changedAction = composer.changedInstance(fragment);
                Object cachedAction = composer.rememberedValue();
                Object emptyMarker = ComposerConstants.a;
                // Builds the callback once and stores it in the composer slot. It is rebuilt only
                // when the fragment instance differs from the last composition or the slot still
                // holds the empty marker, so recomposition passes the same instance to the card.
                if (changedAction || cachedAction == emptyMarker) {
                    cachedAction = new ArgsConsumer(fragment, (byte)0);
                    composer.updateRememberedValue(cachedAction);
                }
                Function1 onAction = (Function1)cachedAction;
                boolean changedDismiss = composer.changedInstance(fragment);
                Object cachedDismiss = composer.rememberedValue();
                if (changedDismiss || cachedDismiss == emptyMarker) {
                    // Each remembered callback below is an ArgsSupplier over the fragment with a
                    // different byte tag (15, 16, 17, 18, 20, 21, 22, 23), and the tag is the only
                    // difference between them.
                    cachedDismiss = new ArgsSupplier(fragment, (byte)15);
                    composer.updateRememberedValue(cachedDismiss);
                }
                // The card takes the title, subtitle, count, M1/K1 flags, eleven text values, the
                // BigDecimal amount and hasHint, plus the remembered action and dismiss callbacks.
                ConfigWriter.ProfitLossCard(title, subtitle, count, flag1, flag2, text1, text2, text3, text4, text5, text6, text7, text8, text9, text10, text11, amount, hasHint, onAction, (Function0)cachedDismiss, composer, 0);
                // The user section appears only when H1 is null. It shows the uppercased string
                // 2132017973 and the User held in T1.
                if (fragment.H1() == null) {
                    composer.startReplaceGroup(-1572425504);
                    // Locale.ROOT keeps the uppercasing the same on every device; a Turkish
                    // locale, for instance, would otherwise turn "i" into a dotted capital.
                    String sectionTitle = StringResources.string(2132017973, composer).toUpperCase(Locale.ROOT);
                    // getClass on the result throws NullPointerException if the string is null.
                    sectionTitle.getClass();
                    Field256Ops.UserSection(sectionTitle, (User)fragment.T1.getValue(), null, composer, 448, 8);
                    StringHelpers.q(builder, 20.0F, composer, 6, false);
                } else {
                    composer.startReplaceGroup(-1572231382);
                    composer.endReplaceGroup();
                }
                String headerTitle = StringResources.string(2132018099, composer).toUpperCase(Locale.ROOT);
                headerTitle.getClass();
                // Section header: string 2132018099 in upper case at size SpUnits.f(16).
                GlHelper.c(headerTitle, 0, SpUnits.f(16), 0.0F, null, null, null, composer, 384, 122);
                StringHelpers.q(builder, 16.0F, composer, 6, true);
                Modifier dividerModifier = LayoutModifiers.fillMaxWidthFraction(builder, 1.0F);
                // Full-width container for the action area, measured with a TOP_START policy from
                // styleFor, opened with the same node sequence as above.
                IntrinsicMeasurePolicy intrinsicPolicy = TextFieldComposer.styleFor(ComposeEnumHelper.TOP_START, false);
                int compositionHash2 = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap compositionContext2 = composer.getCurrentCompositionLocalMap();
                Modifier nodeModifier2 = ModifierApplier.rememberWrapped(composer, dividerModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(layoutNodeFactory);
                } else {
                    composer.useNode();
                }
                ComposerHelper.changed(composer, intrinsicPolicy, setMeasurePolicy);
                ComposerHelper.changed(composer, compositionContext2, setCompositionContext);
                BuilderFinisher.s(compositionHash2, composer, setHash, composer);
                ComposerHelper.changed(composer, nodeModifier2, setModifier);
                // The step is read once more and held in i3 so the outer and nested switches use
                // the same mapped value.
                int i3 = stepMap[((PerpsConfirmBottomSheetDialogFragment.Step)stepState.getValue()).ordinal()];
                switch (i3) {
                    case 1: {
                        // Case 1 (progress) shows no buttons, only an empty group.
                        composer.startReplaceGroup(-1932157416);
                        composer.endReplaceGroup();
                        break;
                    }
                    default: {
                        TypeChecker typeChecker = ArrangementTop.e;
                        TriggerFactory triggerFactory = TriggerFactory.INSTANCE;
                        switch (i3) {
                            case 2: {
                                composer.startReplaceGroup(-1935193308);
                                // Step 2 has three layouts. With H1 set and W1 null, it shows one
                                // rounded close button. With H1 and W1 both set, it shows two
                                // buttons, the second calling addPosition. With H1 null, it shows
                                // two buttons with tags 20 and 21.
                                if (fragment.H1() != null) {
                                  composer.startReplaceGroup(-1935166493);
                                  if ((String)fragment.W1.getValue() == null) {
                                    composer.startReplaceGroup(-1935125604);
                                    Modifier sectionModifier = ColorPacking.q(LayoutModifiers.fillMaxWidthFraction(builder, 1.0F), 20.0F);
                                    // Row policy from RowLayoutProvider with the horizontal start
                                    // alignment; the row node is closed by the endNode after the
                                    // button.
                                    MeasurePolicy measurePolicy = RowLayoutProvider.a(typeChecker, horizontalStart, composer, 6);
                                    int compositionHash3 = Long.hashCode(composer.getCompoundKeyHash());
                                    CompositionLocalMap compositionContext3 = composer.getCurrentCompositionLocalMap();
                                    Modifier nodeModifier3 = ModifierApplier.rememberWrapped(composer, sectionModifier);
                                    composer.startReusableNode();
                                    if (composer.getInserting()) {
                                      composer.createNode(layoutNodeFactory);
                                    } else {
                                      composer.useNode();
                                    }
                                    ComposerHelper.changed(composer, measurePolicy, setMeasurePolicy);
                                    ComposerHelper.changed(composer, compositionContext3, setCompositionContext);
                                    BuilderFinisher.s(compositionHash3, composer, setHash, composer);
                                    ComposerHelper.changed(composer, nodeModifier3, setModifier);
                                    boolean changedClose = composer.changedInstance(fragment);
                                    Object cachedClose = composer.rememberedValue();
                                    if (changedClose || cachedClose == emptyMarker) {
                                      cachedClose = new ArgsSupplier(fragment, (byte)17);
                                      composer.updateRememberedValue(cachedClose);
                                    }
                                    // Single button on a 30-rounded shape with 35 horizontal and
                                    // 10 vertical content padding, whose content is
                                    // ButtonContents.c; case 3 uses ButtonContents.b instead.
                                    ThemedSurfaces.ThemedSurface((Function0)cachedClose, null, false, ClipShapes.a(30.0F), ColorPacking.paddingValues(35.0F, 10.0F, 35.0F, 10.0F), 0L, 0L, 0L, 0L, ButtonContents.c, composer, 24576,998);
                                    composer.endNode();
                                    composer.endReplaceGroup();
                                  } else {
                                    composer.startReplaceGroup(-1934305406);
                                    Modifier sectionModifier = triggerFactory.applyTrigger(builder, bottomCenter);
                                    String primaryLabel = StringResources.string(2132017295, composer);
                                    String secondaryLabel = StringResources.string(2132018478, composer);
                                    boolean changedPrimary = composer.changedInstance(fragment);
                                    Object cachedPrimary = composer.rememberedValue();
                                    if (changedPrimary || cachedPrimary == emptyMarker) {
                                      cachedPrimary = new ArgsSupplier(fragment, (byte)18);
                                      composer.updateRememberedValue(cachedPrimary);
                                    }
                                    Function0 onPrimary = (Function0)cachedPrimary;
                                    boolean changedSecondary = composer.changedInstance(fragment);
                                    Object cachedSecondary = composer.rememberedValue();
                                    if (changedSecondary || cachedSecondary == emptyMarker) {
                                      // Callback bound by name to the fragment's no-argument, void
                                      // addPosition method, in place of a tagged ArgsSupplier. It
                                      // is stored in the slot before being kept as
                                      // cachedSecondary.
                                      LambdaDispatcher2 dispatcher = new LambdaDispatcher2(0, fragment, PerpsConfirmBottomSheetDialogFragment.class, "addPosition", "addPosition()V", 0, (byte)18);
                                      composer.updateRememberedValue(dispatcher);
                                      cachedSecondary = dispatcher;
                                    }
                                    // Two-button row placed with bottomCenter through
                                    // applyTrigger. The primary label is 2132017295 in every
                                    // two-button layout, and only the secondary label changes.
                                    ButtonRows.a(sectionModifier, primaryLabel, secondaryLabel, onPrimary, (Function0)cachedSecondary, composer, 0);
                                    composer.endReplaceGroup();
                                  }
                                  composer.endReplaceGroup();
                                } else {
                                  composer.startReplaceGroup(-1933730511);
                                  Modifier sectionModifier = triggerFactory.applyTrigger(builder, bottomCenter);
                                  String primaryLabel = StringResources.string(2132017295, composer);
                                  String secondaryLabel = StringResources.string(2132018037, composer);
                                  boolean changedPrimary = composer.changedInstance(fragment);
                                  Object cachedPrimary = composer.rememberedValue();
                                  if (changedPrimary || cachedPrimary == emptyMarker) {
                                    cachedPrimary = new ArgsSupplier(fragment, (byte)20);
                                    composer.updateRememberedValue(cachedPrimary);
                                  }
                                  Function0 onPrimary = (Function0)cachedPrimary;
                                  boolean changedSecondary = composer.changedInstance(fragment);
                                  Object cachedSecondary = composer.rememberedValue();
                                  if (changedSecondary || cachedSecondary == emptyMarker) {
                                    cachedSecondary = new ArgsSupplier(fragment, (byte)21);
                                    composer.updateRememberedValue(cachedSecondary);
                                  }
                                  ButtonRows.a(sectionModifier, primaryLabel, secondaryLabel, onPrimary, (Function0)cachedSecondary, composer, 0);
                                  composer.endReplaceGroup();
                                }
                                composer.endReplaceGroup();
                                break;
                            }
                            case 3: {
                                composer.startReplaceGroup(-1936379492);
                                // Case 3 places a single button row on background colour k with 20
                                // padding and full width.
                                Modifier sectionModifier = LayoutModifiers.fillMaxWidthFraction(ColorPacking.q(PaddingModifiers.c(triggerFactory.applyTrigger(builder, bottomCenter), ((ColorScheme2) composer.consume(colorsKey)).k, colorAlignment), 20.0F), 1.0F);
                                MeasurePolicy measurePolicy = RowLayoutProvider.a(typeChecker, horizontalStart, composer, 6);
                                int compositionHash3 = Long.hashCode(composer.getCompoundKeyHash());
                                CompositionLocalMap compositionContext3 = composer.getCurrentCompositionLocalMap();
                                Modifier nodeModifier3 = ModifierApplier.rememberWrapped(composer, sectionModifier);
                                composer.startReusableNode();
                                if (composer.getInserting()) {
                                  composer.createNode(layoutNodeFactory);
                                } else {
                                  composer.useNode();
                                }
                                ComposerHelper.changed(composer, measurePolicy, setMeasurePolicy);
                                ComposerHelper.changed(composer, compositionContext3, setCompositionContext);
                                BuilderFinisher.s(compositionHash3, composer, setHash, composer);
                                ComposerHelper.changed(composer, nodeModifier3, setModifier);
                                boolean changedClose = composer.changedInstance(fragment);
                                Object cachedClose = composer.rememberedValue();
                                if (changedClose || cachedClose == emptyMarker) {
                                  cachedClose = new ArgsSupplier(fragment, (byte)16);
                                  composer.updateRememberedValue(cachedClose);
                                }
                                ThemedSurfaces.ThemedSurface((Function0)cachedClose, null, false, ClipShapes.a(30.0F), ColorPacking.paddingValues(35.0F, 10.0F, 35.0F, 10.0F), 0L, 0L, 0L, 0L, ButtonContents.b, composer, 24576,998);
                                composer.endNode();
                                composer.endReplaceGroup();
                                break;
                            }
                            case 4: {
                                composer.startReplaceGroup(-1932893945);
                                Modifier sectionModifier = triggerFactory.applyTrigger(builder, bottomCenter);
                                String primaryLabel = StringResources.string(2132017295, composer);
                                String secondaryLabel = StringResources.string(2132017375, composer);
                                boolean changedPrimary = composer.changedInstance(fragment);
                                Object cachedPrimary = composer.rememberedValue();
                                if (changedPrimary || cachedPrimary == emptyMarker) {
                                  cachedPrimary = new ArgsSupplier(fragment, (byte)22);
                                  composer.updateRememberedValue(cachedPrimary);
                                }
                                Function0 onPrimary = (Function0)cachedPrimary;
                                boolean changedSecondary = composer.changedInstance(fragment);
                                Object cachedSecondary = composer.rememberedValue();
                                if (changedSecondary || cachedSecondary == emptyMarker) {
                                  cachedSecondary = new ArgsSupplier(fragment, (byte)23);
                                  composer.updateRememberedValue(cachedSecondary);
                                }
                                ButtonRows.a(sectionModifier, primaryLabel, secondaryLabel, onPrimary, (Function0)cachedSecondary, composer, 0);
                                composer.endReplaceGroup();
                                break;
                            }
                            default: {
                                // Mapped values beyond 4 throw from this point instead of drawing
                                // buttons.
                                throw StringUtils.l(composer, 630274422, false);
                            }
                        }
                    }
                }
                // Closes the action-area node opened before the step switch.
                composer.endNode();
                StringHelpers.q(builder, 32.0F, composer, 6, true);
                return Unit.INSTANCE;
            }
        }
        // Kind-1 path: the changed flags only go through a null check, and composition goes to
        // fragment.C1 with the value from TypeCaptureUtils.f(1).
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int mixed = TypeCaptureUtils.f(1);
        this.fragment.C1(mixed, composer);
        return Unit.INSTANCE;
    }
}
