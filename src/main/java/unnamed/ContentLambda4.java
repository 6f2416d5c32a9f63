package unnamed;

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
                if (composerObj.S(flags & 1, (flags & 3) != 2)) {
                    ContentSheetDialog viewModel = this.viewModel;
                    Modifier modifier = BackgroundModifiers.c(LayoutModifiers.fillBoth, ClipShapes.c(8.0f, 8.0f, 0.0f, 0.0f, 12));
                    ProvidableCompositionLocal compositionLocalKey = ThemeDefaults.defaultTheme;
                    Modifier modifier2 = ColorPacking.s(PaddingModifiers.c(modifier, ((ColorScheme2) composerObj.k(compositionLocalKey)).k, UrlActions.EMPTY_MARKER), 20, 0, 2);
                    sp1 start = ComposeEnumHelper.VERTICAL_TOP;
                    kk0 verticalArrangement = ArrangementTop.c;
                    uf3 columnMeasurePolicy = ComposeCache.rememberCached(verticalArrangement, start, composerObj, 0);
                    int compositeKeyHash = Long.hashCode(composerObj.T);
                    nie compositionContext = composerObj.m();
                    Modifier composedModifier = LayoutUtils2.rememberWrapped(composerObj, modifier2);
                    DefaultHolder.DEFAULT.getClass();
                    composerObj.f0();
                    if (composerObj.S) {
                        composerObj.l(fy9.d2);
                    } else {
                        composerObj.o0();
                    }
                    ComposerHelper.e(composerObj, columnMeasurePolicy, ComposeKeys.x);
                    ComposerHelper.e(composerObj, compositionContext, ComposeKeys.w);
                    Integer integerValue = compositeKeyHash;
                    ComposerHelper.e(composerObj, integerValue, ComposeKeys.y);
                    ComposerHelper.d(composerObj);
                    ComposerHelper.e(composerObj, composedModifier, ComposeKeys.v);
                    Modifier modifier3 = BuilderFinisher.d(1.0f, true, LayoutModifiers.fillMaxWidthFraction(Modifier.Companion, 1.0f));
                    Modifier composedModifier2 = UiHelpers4.d(modifier3, UiHelpers4.c(composerObj), true);
                    uf3 measurePolicy = ComposeCache.rememberCached(verticalArrangement, start, composerObj, 0);
                    int compositeKeyHash2 = Long.hashCode(composerObj.T);
                    nie compositionContext2 = composerObj.m();
                    Modifier composedModifier3 = LayoutUtils2.rememberWrapped(composerObj, composedModifier2);
                    composerObj.f0();
                    if (composerObj.S) {
                        composerObj.l(fy9.d2);
                    } else {
                        composerObj.o0();
                    }
                    ComposerHelper.e(composerObj, measurePolicy, ComposeKeys.x);
                    ComposerHelper.e(composerObj, compositionContext2, ComposeKeys.w);
                    BuilderFinisher.s(compositeKeyHash2, composerObj, ComposeKeys.y, composerObj);
                    ComposerHelper.e(composerObj, composedModifier3, ComposeKeys.v);
                    RowAlignment measurePolicy2 = ComposeEnumHelper.HORIZONTAL_CENTER;
                    Modifier rowModifier = ColorPacking.s(LayoutModifiers.fillMaxWidthFraction(Modifier.Companion, 1.0f), 0, 32, 1);
                    l8g rowMeasurePolicy = RowLayoutProvider.a(ArrangementTop.a, measurePolicy2, composerObj, 48);
                    int rowCompositeKeyHash = Long.hashCode(composerObj.T);
                    nie rowCompositionContext = composerObj.m();
                    Modifier rowComposedModifier = LayoutUtils2.rememberWrapped(composerObj, rowModifier);
                    composerObj.f0();
                    if (composerObj.S) {
                        composerObj.l(fy9.d2);
                    } else {
                        composerObj.o0();
                    }
                    ComposerHelper.e(composerObj, rowMeasurePolicy, ComposeKeys.x);
                    ComposerHelper.e(composerObj, rowCompositionContext, ComposeKeys.w);
                    BuilderFinisher.s(rowCompositeKeyHash, composerObj, ComposeKeys.y, composerObj);
                    LoadingIndicator.c(composerObj, NullChecks.j(composerObj, rowComposedModifier, ComposeKeys.v, 1.0f, true));
                    boolean viewModelChanged0 = composerObj.i(viewModel);
                    Object cachedLambda0 = composerObj.P();
                    Object sessionHelper1 = ComposerConstants.a;
                    if (viewModelChanged0 || cachedLambda0 == sessionHelper1) {
                        cachedLambda0 = new DismissAction(viewModel, (byte) 0);
                        composerObj.l0(cachedLambda0);
                    }
                    Modifier clickableModifier = ClickableModifiers.b(Modifier.Companion, false, null, null, (Function0) cachedLambda0, 15);
                    uqd headerPainter = PainterResources.d(2131231716, 0, composerObj);
                    long color = Color2.j;
                    ImageComposable.a(headerPainter, StringResources.string(2132018729, composerObj), clickableModifier, color, composerObj, 3080, 0);
                    BuilderAppender.u(composerObj, true, Modifier.Companion, 22.0f, composerObj);
                    Modifier modifierBuilder = Modifier.Companion;
                    Modifier paddingModifier = LayoutModifiers.paddingAllRounded(modifierBuilder, 64.0f);
                    sp1 center = ComposeEnumHelper.VERTICAL_CENTER;
                    Modifier alignedModifier = BuilderFinisher.e(center, paddingModifier);
                    uqd imagePainter = PainterResources.d(2131231941, 0, composerObj);
                    ImageComposable.a(imagePainter, null, alignedModifier, color, composerObj, 3128, 0);
                    String dialogTitleString = BuilderAppender.i(24.0f, 2132018813, composerObj, composerObj, modifierBuilder);
                    long defaultColor = ((ColorScheme2) composerObj.k(compositionLocalKey)).c;
                    AlignModifier alignment = new AlignModifier(center);
                    TextComposables.b(dialogTitleString, alignment, defaultColor, SpUnits.f(20), FontStyles.s, null, 0, null, 0, 0, false, 0, 0, null, null, composerObj, 199680, 0, 131024);
                    LoadingIndicator.c(composerObj, LayoutModifiers.paddingVertical(modifierBuilder, 48.0f));
                    viewModel.Header(2131231573, 2132019118, 2132019119, composerObj, 0);
                    LoadingIndicator.c(composerObj, LayoutModifiers.paddingVertical(modifierBuilder, 14.0f));
                    viewModel.Header(2131231572, 2132019116, 2132019117, composerObj, 0);
                    LoadingIndicator.c(composerObj, LayoutModifiers.paddingVertical(modifierBuilder, 14.0f));
                    viewModel.Header(2131231571, 2132019112, 2132019113, composerObj, 0);
                    Helpers.r(modifierBuilder, 24.0f, composerObj, true);
                    Modifier buttonModifier = LayoutModifiers.paddingVertical(LayoutModifiers.fillMaxWidthFraction(modifierBuilder, 1.0f), 48.0f);
                    RoundedCornerShape buttonShape = ClipShapes.a(30.0f);
                    ButtonPadding buttonPadding = ColorPacking.f(2, 36.0f, 0.0f);
                    boolean viewModelChanged1 = composerObj.i(viewModel);
                    Object cachedLambda1 = composerObj.P();
                    if (viewModelChanged1 || cachedLambda1 == sessionHelper1) {
                        cachedLambda1 = new DismissAction(viewModel, (byte) 1);
                        composerObj.l0(cachedLambda1);
                    }
                    ThemedSurfaces.a((Function0) cachedLambda1, buttonModifier, false, buttonShape, buttonPadding, 0, 0, 0, 0, ComposableLambdas.a, composerObj, 24624, 996);
                    Modifier buttonModifier2 = LayoutModifiers.paddingVertical(BuilderAppender.f(modifierBuilder, 10.0f, composerObj, modifierBuilder, 1.0f), 48.0f);
                    RoundedCornerShape buttonShape2 = ClipShapes.a(30.0f);
                    ButtonPadding buttonPadding2 = ColorPacking.f(2, 36.0f, 0.0f);
                    long buttonColor2 = ((ColorScheme2) composerObj.k(compositionLocalKey)).j;
                    long buttonTextColor2 = ((ColorScheme2) composerObj.k(compositionLocalKey)).b;
                    boolean viewModelChanged2 = composerObj.i(viewModel);
                    Object cachedLambda2 = composerObj.P();
                    if (viewModelChanged2 || cachedLambda2 == sessionHelper1) {
                        cachedLambda2 = new DismissAction(viewModel, (byte) 2);
                        composerObj.l0(cachedLambda2);
                    }
                    ComposableLambda colorScheme = ComposableLambdas.b;
                    ThemedSurfaces.a((Function0) cachedLambda2, buttonModifier2, false, buttonShape2, buttonPadding2, buttonColor2, buttonTextColor2, 0, 0, colorScheme, composerObj, 24624, 804);
                    String mixinString = BuilderAppender.i(10.0f, 2132017929, composerObj, composerObj, modifierBuilder);
                    String marketString = StringResources.string(2132018236, composerObj);
                    String[] messageParts = new String[2];
                    Object[] arrayObj = new Object[2];
                    arrayObj[0] = mixinString;
                    arrayObj[1] = marketString;
                    messageParts[0] = mixinString;
                    messageParts[1] = marketString;
                    String messageText = StringResources.formatString(2132019234, arrayObj, composerObj);
                    AlignModifier messageAlignment = new AlignModifier(center);
                    long messageColor = SpUnits.f(12);
                    long messageLineHeight = SpUnits.e(16.8d);
                    boolean colorChanged = composerObj.g(mixinString);
                    boolean viewModelChanged3 = composerObj.i(viewModel) | colorChanged | composerObj.g(marketString);
                    Object cachedLambda3 = composerObj.P();
                    if (viewModelChanged3 || cachedLambda3 == sessionHelper1) {
                        cachedLambda3 = new MultiLambda(mixinString, viewModel, marketString, (byte) 9);
                        composerObj.l0(cachedLambda3);
                    }
                    TextUiHelper.a(messageText, messageAlignment, messageParts, 0L, 0, messageColor, messageLineHeight, (Function1) cachedLambda3, composerObj, 1769472, 24);
                    Helpers.r(modifierBuilder, 30.0f, composerObj, true);
                } else {
                    composerObj.V();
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

    public ContentLambda4(ContentSheetDialog viewModel, int unusedNum) {
        this.tag = 1;
        this.viewModel = viewModel;
    }
}
