/*
 * Supplies composable content for a ContentSheetDialog as a two-argument function taking a
 * Composer and change flags. Tag 0 emits the sheet body: an outer column with rounded top corners,
 * a nested column, a row holding a clickable header image, then images, a title, three Header
 * entries, two buttons and a formatted message. Tag 1 only asks the dialog to draw its
 * FooterButtons. Every click callback is kept with rememberedValue and rebuilt only when the
 * dialog instance or its captured strings change.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda4 implements Function2 {
    /**
     * Picks the branch in invoke: the one-argument constructor sets 0 (sheet body), the
     * two-argument one sets 1 (footer).
     */
    public final byte tag;
    public final ContentSheetDialog viewModel;

    public ContentLambda4(ContentSheetDialog viewModel) {
        this.tag = 0;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composer, Object o) {
        switch (this.tag) {
            case 0:
                Composer composerObj = (Composer) composer;
                int flags = (Integer) o;
                // The body runs only when shouldExecute agrees, given bit 0 of the flags and
                // whether the low two bits differ from 2. For flags 2 it receives 0 and false;
                // when it declines, the else branch skips the whole group.
                if (ComposerHelper.shouldExecute(composerObj, flags & 1, (flags & 3) != 2)) {
                    ContentSheetDialog viewModel = this.viewModel;
                    // The outer modifier fills both axes and is clipped to a shape whose top
                    // corners round by 8 and whose bottom corners stay square.
                    Modifier modifier = BackgroundModifiers.c(LayoutModifiers.fillBoth, ClipShapes.c(8.0f, 8.0f, 0.0f, 0.0f, 12));
                    // The theme colour scheme is read from this local several times below, for the
                    // background, the title colour and the second button's colours.
                    ProvidableCompositionLocal compositionLocalKey = ThemeDefaults.defaultTheme;
                    Modifier modifier2 = ColorPacking.s(PaddingModifiers.c(modifier, ((ColorScheme2) composerObj.consume(compositionLocalKey)).k, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), 20, 0, 2);
                    sp1 start = androidx.compose.ui.Alignment.Companion.getStart();
                    kk0 verticalArrangement = ArrangementTop.c;
                    // The arrangement and start alignment chosen here are reused for the nested
                    // column's measure policy.
                    androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, start, composerObj, 0);
                    // The key hash and local map are captured, and the modifier materialized,
                    // before the node starts, because the setters below store them on that node.
                    int compositeKeyHash = composerObj.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap compositionContext = composerObj.getCurrentCompositionLocalMap();
                    Modifier composedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerObj, modifier2);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    composerObj.startReusableNode();
                    // A new layout node is created only while the composer is inserting; on later
                    // compositions the existing node is reused. The same pattern repeats for the
                    // nested column and the row.
                    if (composerObj.getInserting()) {
                        composerObj.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
                    } else {
                        composerObj.useNode();
                    }
                    // Stores the measure policy, local map, key hash and materialized modifier on
                    // the node just started, each under its own ComposeKeys entry.
                    ComposerHelper.e(composerObj, columnMeasurePolicy, ComposeKeys.x);
                    ComposerHelper.e(composerObj, compositionContext, ComposeKeys.w);
                    Integer integerValue = compositeKeyHash;
                    ComposerHelper.e(composerObj, integerValue, ComposeKeys.y);
                    ComposerHelper.d(composerObj);
                    ComposerHelper.e(composerObj, composedModifier, ComposeKeys.v);
                    // The nested column starts full width, then goes through BuilderFinisher.d
                    // with 1.0f and true, and through UiHelpers4 with a value taken from the
                    // composer.
                    Modifier modifier3 = BuilderFinisher.d(1.0f, true, LayoutModifiers.fillMaxWidthFraction(Modifier.Companion, 1.0f));
                    Modifier composedModifier2 = UiHelpers4.d(modifier3, UiHelpers4.c(composerObj), true);
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, start, composerObj, 0);
                    int compositeKeyHash2 = composerObj.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap compositionContext2 = composerObj.getCurrentCompositionLocalMap();
                    Modifier composedModifier3 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerObj, composedModifier2);
                    composerObj.startReusableNode();
                    if (composerObj.getInserting()) {
                        composerObj.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
                    } else {
                        composerObj.useNode();
                    }
                    ComposerHelper.e(composerObj, measurePolicy, ComposeKeys.x);
                    ComposerHelper.e(composerObj, compositionContext2, ComposeKeys.w);
                    ComposerHelper.set(composerObj, compositeKeyHash2, ComposeKeys.y);
                    ComposerHelper.e(composerObj, composedModifier3, ComposeKeys.v);
                    androidx.compose.ui.Alignment.Vertical measurePolicy2 = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                    Modifier rowModifier = ColorPacking.s(LayoutModifiers.fillMaxWidthFraction(Modifier.Companion, 1.0f), 0, 32, 1);
                    // The row centres its children vertically; 48 is passed through as the flags
                    // argument.
                    androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = RowLayoutProvider.a(ArrangementTop.a, measurePolicy2, composerObj, 48);
                    int rowCompositeKeyHash = composerObj.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap rowCompositionContext = composerObj.getCurrentCompositionLocalMap();
                    Modifier rowComposedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerObj, rowModifier);
                    composerObj.startReusableNode();
                    if (composerObj.getInserting()) {
                        composerObj.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
                    } else {
                        composerObj.useNode();
                    }
                    ComposerHelper.e(composerObj, rowMeasurePolicy, ComposeKeys.x);
                    ComposerHelper.e(composerObj, rowCompositionContext, ComposeKeys.w);
                    ComposerHelper.set(composerObj, rowCompositeKeyHash, ComposeKeys.y);
                    LoadingIndicator.c(composerObj, NullChecks.j(composerObj, rowComposedModifier, ComposeKeys.v, 1.0f, true));
                    // The cached lambda is rebuilt only if the dialog instance changed or the slot
                    // still holds the ComposerConstants.a sentinel, so recompositions with the
                    // same dialog pass the same Function0 to the clickable.
                    boolean viewModelChanged0 = composerObj.changedInstance(viewModel);
                    Object cachedLambda0 = composerObj.rememberedValue();
                    Object sessionHelper1 = ComposerConstants.a;
                    if (viewModelChanged0 || cachedLambda0 == sessionHelper1) {
                        cachedLambda0 = new DismissAction(viewModel, (byte) 0);
                        composerObj.updateRememberedValue(cachedLambda0);
                    }
                    // The remembered DismissAction with tag 0 becomes the header image's click
                    // handler; the remaining clickable parameters use their defaults, selected by
                    // the mask 15.
                    Modifier clickableModifier = ClickableModifiers.b(Modifier.Companion, false, null, null, (Function0) cachedLambda0, 15);
                    uqd headerPainter = PainterResources.d(2131231716, 0, composerObj);
                    long color = Color2.j;
                    ImageComposable.a(headerPainter, StringResources.string(2132018729, composerObj), clickableModifier, color, composerObj, 3080, 0);
                    BuilderAppender.u(composerObj, true, Modifier.Companion, 22.0f, composerObj);
                    Modifier modifierBuilder = Modifier.Companion;
                    Modifier paddingModifier = LayoutModifiers.paddingAllRounded(modifierBuilder, 64.0f);
                    sp1 center = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
                    // The second image is centred horizontally and padded by 64 on every side.
                    Modifier alignedModifier = BuilderFinisher.e(center, paddingModifier);
                    uqd imagePainter = PainterResources.d(2131231941, 0, composerObj);
                    ImageComposable.a(imagePainter, null, alignedModifier, color, composerObj, 3128, 0);
                    String dialogTitleString = BuilderAppender.i(24.0f, 2132018813, composerObj, composerObj, modifierBuilder);
                    long defaultColor = ((ColorScheme2) composerObj.consume(compositionLocalKey)).c;
                    AlignModifier alignment = new AlignModifier(center);
                    // The title is centred, coloured from the theme and sized at SpUnits.f(20).
                    TextComposables.text(dialogTitleString, alignment, defaultColor, SpUnits.f(20), FontStyles.s, null, 0, null, 0, 0, false, 0, 0, null, null, composerObj, 199680, 0, 131024);
                    LoadingIndicator.c(composerObj, LayoutModifiers.paddingVertical(modifierBuilder, 48.0f));
                    // The three Header calls differ only in their resource ids and are separated
                    // by vertical gaps of 48, 14 and 14.
                    viewModel.Header(2131231573, 2132019118, 2132019119, composerObj, 0);
                    LoadingIndicator.c(composerObj, LayoutModifiers.paddingVertical(modifierBuilder, 14.0f));
                    viewModel.Header(2131231572, 2132019116, 2132019117, composerObj, 0);
                    LoadingIndicator.c(composerObj, LayoutModifiers.paddingVertical(modifierBuilder, 14.0f));
                    viewModel.Header(2131231571, 2132019112, 2132019113, composerObj, 0);
                    Helpers.r(modifierBuilder, 24.0f, composerObj, true);
                    Modifier buttonModifier = LayoutModifiers.paddingVertical(LayoutModifiers.fillMaxWidthFraction(modifierBuilder, 1.0f), 48.0f);
                    RoundedCornerShape buttonShape = ClipShapes.a(30.0f);
                    PaddingValues buttonPadding = ColorPacking.f(2, 36.0f, 0.0f);
                    // This button's click callback is cached under the same rule as the header's,
                    // here as DismissAction tag 1.
                    boolean viewModelChanged1 = composerObj.changedInstance(viewModel);
                    Object cachedLambda1 = composerObj.rememberedValue();
                    if (viewModelChanged1 || cachedLambda1 == sessionHelper1) {
                        cachedLambda1 = new DismissAction(viewModel, (byte) 1);
                        composerObj.updateRememberedValue(cachedLambda1);
                    }
                    ThemedSurfaces.a((Function0) cachedLambda1, buttonModifier, false, buttonShape, buttonPadding, 0, 0, 0, 0, ComposableLambdas.a, composerObj, 24624, 996);
                    Modifier buttonModifier2 = LayoutModifiers.paddingVertical(BuilderAppender.f(modifierBuilder, 10.0f, composerObj, modifierBuilder, 1.0f), 48.0f);
                    RoundedCornerShape buttonShape2 = ClipShapes.a(30.0f);
                    PaddingValues buttonPadding2 = ColorPacking.f(2, 36.0f, 0.0f);
                    // Unlike the first button, the second button passes two theme colours instead
                    // of zeros and uses DismissAction tag 2.
                    long buttonColor2 = ((ColorScheme2) composerObj.consume(compositionLocalKey)).j;
                    long buttonTextColor2 = ((ColorScheme2) composerObj.consume(compositionLocalKey)).b;
                    boolean viewModelChanged2 = composerObj.changedInstance(viewModel);
                    Object cachedLambda2 = composerObj.rememberedValue();
                    if (viewModelChanged2 || cachedLambda2 == sessionHelper1) {
                        cachedLambda2 = new DismissAction(viewModel, (byte) 2);
                        composerObj.updateRememberedValue(cachedLambda2);
                    }
                    ComposableLambda colorScheme = ComposableLambdas.b;
                    ThemedSurfaces.a((Function0) cachedLambda2, buttonModifier2, false, buttonShape2, buttonPadding2, buttonColor2, buttonTextColor2, 0, 0, colorScheme, composerObj, 24624, 804);
                    String mixinString = BuilderAppender.i(10.0f, 2132017929, composerObj, composerObj, modifierBuilder);
                    String marketString = StringResources.string(2132018236, composerObj);
                    // The two strings go both into the formatting arguments and, separately, into
                    // messageParts, which TextUiHelper.a receives beside the finished text.
                    String[] messageParts = new String[2];
                    Object[] arrayObj = new Object[2];
                    arrayObj[0] = mixinString;
                    arrayObj[1] = marketString;
                    messageParts[0] = mixinString;
                    messageParts[1] = marketString;
                    String messageText = StringResources.formatString(2132019234, arrayObj, composerObj);
                    AlignModifier messageAlignment = new AlignModifier(center);
                    // Holds SpUnits.f(12), the same call that gives the title its 20; 16.8 goes
                    // through SpUnits.e on the next line.
                    long messageColor = SpUnits.f(12);
                    long messageLineHeight = SpUnits.e(16.8d);
                    boolean colorChanged = composerObj.changed(mixinString);
                    // Uses | instead of || so every changed call runs on each composition, keeping
                    // the composer's record of all three inputs in step.
                    boolean viewModelChanged3 = composerObj.changedInstance(viewModel) | colorChanged | composerObj.changed(marketString);
                    Object cachedLambda3 = composerObj.rememberedValue();
                    if (viewModelChanged3 || cachedLambda3 == sessionHelper1) {
                        // The message's callback captures both strings and the dialog, so it is
                        // rebuilt when any of the three changes.
                        cachedLambda3 = new MultiLambda(mixinString, viewModel, marketString, (byte) 9);
                        composerObj.updateRememberedValue(cachedLambda3);
                    }
                    TextUiHelper.a(messageText, messageAlignment, messageParts, 0L, 0, messageColor, messageLineHeight, (Function1) cachedLambda3, composerObj, 1769472, 24);
                    Helpers.r(modifierBuilder, 30.0f, composerObj, true);
                } else {
                    composerObj.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composerObj2 = (Composer) composer;
                ((Integer) o).getClass();
                ContentSheetDialog viewModel2 = this.viewModel;
                viewModel2.FooterButtons(TypeCaptureUtils.mixBits(1), composerObj2);
                return Unit.INSTANCE;
        }
    }

    /**
     * The int argument is never read; calling this constructor only selects tag 1.
     */
    public ContentLambda4(ContentSheetDialog viewModel, int unusedNum) {
        this.tag = 1;
        this.viewModel = viewModel;
    }
}
