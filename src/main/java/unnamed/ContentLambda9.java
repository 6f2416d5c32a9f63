/*
 * Composable content lambda with 22 captured values, all set once in the constructor. When invoked
 * with a Composer and a change-flags int, it either passes a nested ContentLambda to the $leftSlot
 * lambda or skips its group. That nested lambda is built from the other 21 captured values and
 * wrapped by ComposableLambdas.create. The generic two-argument invoke unboxes its arguments and
 * delegates to the private invoke, so every call goes through the shouldExecute check first.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ContentLambda9 implements Function2 {
    public final ComposableLambda $leftSlot;
    public final androidx.compose.ui.text.TextStyle $listState;
    public final PlaybackController $modifier;
    public final byte $itemContent;
    public final int $itemsCount;
    public final boolean $backgroundColor;
    public final ContentOptions $middleSlot;
    public final TextChange $rightSlot;
    public final UnitValue $verticalArrangement;
    public final Modifier $listContent;
    public final Modifier $leftIcon;
    public final Modifier $middleIcon;
    public final Modifier $rightIcon;
    public final AttachmentSource $rightAction;
    public final TextFieldSelectionManager $gradientStartY;
    public final boolean $drawBusinessWarm;
    public final boolean $favoriteEnabled;
    public final ContentModifier $favoriteIcon;
    public final CoroutineScope $favoriteContent;
    public final Function1 $animationDurationMs;
    public final DensityConverter $onVerticalScroll$inlined;
    public final Density $integrityInfoPanelWidth$delegate;

    /**
     * Arguments are stored by position, so each parameter lands in the field at the same place in
     * the list even where the names differ: for example $reminderText goes to $leftSlot and
     * $content to $listState. Callers must pass values in this order.
     */
    public ContentLambda9(final ComposableLambda $reminderText, final androidx.compose.ui.text.TextStyle $content, final PlaybackController $screenState, final int $playlistTitles, final int $actionCount, final boolean $defaultGradientColors, final ContentOptions $onScroll$delegate, final TextChange $feedback$delegate, final UnitValue $onVerticalScroll, final Modifier $gradientHeightPx, final Modifier $unused1, final Modifier $scrollDeltaThresholdPx, final Modifier $scrollDeltaPx2, final AttachmentSource $playbackSpeedNdp, final TextFieldSelectionManager $dragJob, final boolean $isScrollingUp, final boolean $scrollDeltaPx, final ContentModifier $isScrolledAway, final CoroutineScope $onBack, final Function1 $handleOnScroll, final DensityConverter $onVerticalScroll$inlined, final Density $integrityInfoPanelWidth$delegate) {
        this.$leftSlot = $reminderText;
        this.$listState = $content;
        this.$modifier = $screenState;
        // The int is narrowed to a byte, keeping only its low eight bits: 300 is stored as 44 and
        // 200 as -56.
        this.$itemContent = (byte)$playlistTitles;
        this.$itemsCount = $actionCount;
        this.$backgroundColor = $defaultGradientColors;
        this.$middleSlot = $onScroll$delegate;
        this.$rightSlot = $feedback$delegate;
        this.$verticalArrangement = $onVerticalScroll;
        this.$listContent = $gradientHeightPx;
        this.$leftIcon = $unused1;
        this.$middleIcon = $scrollDeltaThresholdPx;
        this.$rightIcon = $scrollDeltaPx2;
        this.$rightAction = $playbackSpeedNdp;
        this.$gradientStartY = $dragJob;
        this.$drawBusinessWarm = $isScrollingUp;
        this.$favoriteEnabled = $scrollDeltaPx;
        this.$favoriteIcon = $isScrolledAway;
        this.$favoriteContent = $onBack;
        this.$animationDurationMs = $handleOnScroll;
        this.$onVerticalScroll$inlined = $onVerticalScroll$inlined;
        this.$integrityInfoPanelWidth$delegate = $integrityInfoPanelWidth$delegate;
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        // A first argument that is not a Composer, or a second that is not an Integer, throws
        // ClassCastException; the result is always Unit.
        invoke((Composer) o, ((Integer) o1).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(final Composer composer, final int n) {
        // Only bits 0 and 1 of n are passed on: for n = 2 the call gets 0 and false, for n = 3 it
        // gets 1 and true, and for n = 0 it gets 0 and true.
        if (ComposerHelper.shouldExecute(composer, n & 0x1, (n & 0x3) != 0x2)) {
            // Every call builds a fresh ContentLambda. It goes to $leftSlot together with the
            // composer and the boxed value 6, and the key -44346382 is passed unchanged to
            // ComposableLambdas.create.
            this.$leftSlot.invoke(ComposableLambdas.create(-44346382, new ContentLambda(this.$listState, this.$modifier, this.$itemContent, this.$itemsCount, this.$backgroundColor, this.$middleSlot, this.$rightSlot, this.$verticalArrangement, this.$listContent, this.$leftIcon, this.$middleIcon, this.$rightIcon, this.$rightAction, this.$gradientStartY, this.$drawBusinessWarm, this.$favoriteEnabled, this.$favoriteIcon, this.$favoriteContent, this.$animationDurationMs, this.$onVerticalScroll$inlined, this.$integrityInfoPanelWidth$delegate), composer), composer, (Integer)6);
            return;
        }
        // When the check fails, the composer skips this group, leaving its previously composed
        // content in place.
        composer.skipCurrentGroup();
    }
}
