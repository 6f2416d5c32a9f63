/*
 * Unrelated static helpers: three Compose UI functions, argument checks, two builders of a
 * CompositeViewModelFactory from an injected component, DrawStyle interpolation and a UTF-8 byte
 * test. Each composable opens a group and lets ComposerHelper.shouldExecute decide whether to run
 * or skip the body. At the end, when the composer returns a restart scope, it registers a block
 * that holds the same arguments.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.lifecycle.ViewModelProvider;
import java.util.Objects;

public abstract class ViewModelFactories {
    
    /**
     * Emits one layout node that fills both dimensions, uses a row measure policy, and holds an
     * image from a painter resource plus a 14sp text in the theme's primary text color. createNode
     * runs only while inserting; otherwise the existing node is kept and its properties are set
     * again.
     */
    public static final void showEmptyPlaceholder(int changed, Composer composer) {
        composer.startReplaceGroup(-148008437);
        if (!ComposerHelper.shouldExecute(composer, changed & 1, changed != 0)) {
            composer.skipCurrentGroup();
        } else {
            Modifier4 fillModifier = DimensionHelper.fillBoth;
            androidx.compose.ui.Alignment.Horizontal verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.START, verticalAlignment, composer, 54);
            int keyHash = composer.getCompoundKeyHash();
            Composite composition = composer.currentComposition();
            Modifier modifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, fillModifier);
            ComposeRoot.ROOT_NODE.getClass();
            composer.endCurrentGroup();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.skipToGroupEnd();
            }

            ComposerHelper.set(composer, measurePolicy, ComposeKeys.MEASURE_POLICY);
            ComposerHelper.set(composer, composition, ComposeKeys.SET_COMPOSITION);
            ComposerHelper.set(composer, keyHash, ComposeKeys.SET_COMPOSITE_KEY_HASH);
            ComposeNodeOps.endNode(composer);
            ComposerHelper.set(composer, modifier, ComposeKeys.MODIFIER);
            ColorScheme2.drawStyledBlock(VectorPainter.painterResource(2131231776, 0, composer), null, null, null, null, 0.0F, null, composer, 56, 124);
            TextComposables.text(ProgressComposable.iconResource(24.0F, 2132017788, composer, composer, BrandColors.INSTANCE), null, ((IconInfo) composer.consume(ThemeDefaults.defaultTheme)).primaryText, SpUnits.of(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            composer.endNode();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RecomposeBlock((byte)23, changed));
        }

    }

    public static final void showAnimatedCard(boolean isFirst, boolean isLast, long color, ComposableLambda content, Composer composer, int changed) {
        composer.startReplaceGroup(-1206077680);
        // Each checked parameter adds a two-bit state onto the caller's flags: isFirst adds 4 if
        // changed and 2 if not, isLast 32 or 16, color 256 or 128. content is not checked here.
        int dirty = changed | (composer.changed(isFirst) ? 4 : 2) | (composer.changed(isLast) ? 32 : 16) | (composer.changed(color) ? 256 : 128);

        // Mask 0x493 keeps bit 1, the unchanged bits 2, 16 and 128, and bit 1024, which only the
        // caller's flags can set. Example: with all three values unchanged and changed = 1024, the
        // masked result is 1170 and the third argument is false. A changed value, or bit 1, makes
        // it true.
        if (!ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x493) != 1170)) {
            composer.skipCurrentGroup();
        } else {
            BrandColors base = BrandColors.INSTANCE;
            // Full-width clickable card drawn by CornerBorderDrawer using the color and the
            // first/last flags. The second and fourth paddedBox offsets are 20 only for the first
            // and the last card respectively, and 0 otherwise.
            Modifier cardModifier = ModifierKt.paddedBox(ClickableModifier.clickable(ModifierKt.padding(DimensionHelper.fillMaxWidthFraction(base, 1.0F), 20.0F, 0.0F, 2), new CornerBorderDrawer(color, isFirst, isLast)), 0.0F, isFirst ? 20.0F : 0.0F, 0.0F, isLast ? 20.0F : 0.0F, 5);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(ArrangementTop.CENTER, androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            Composite composition = composer.currentComposition();
            Modifier modifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, cardModifier);
            ComposeRoot.ROOT_NODE.getClass();
            composer.endCurrentGroup();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.skipToGroupEnd();
            }

            ComposerHelper.set(composer, measurePolicy, ComposeKeys.MEASURE_POLICY);
            ComposerHelper.set(composer, composition, ComposeKeys.SET_COMPOSITION);
            ComposerHelper.set(composer, keyHash, ComposeKeys.SET_COMPOSITE_KEY_HASH);
            ComposeNodeOps.endNode(composer);
            ComposerHelper.set(composer, modifier, ComposeKeys.MODIFIER);
            content.invoke(composer, 6);
            // A spacer separates this card from the next one.
            if (!isLast) {
                ProgressComposable.spacer(20.0F, -464363525, composer, composer, base);
                composer.endReplaceGroup();
            } else {
                // Both branches close the replace group opened at the top; the last card opens a
                // block where the others add a spacer.
                composer.startBlock(-464301060);
                composer.endReplaceGroup();
            }

            composer.endNode();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new WorkRequestAction(isFirst, isLast, color, content, changed));
        }

    }

    public static final void showDialogContent(DialogState state, Listener3 listener, Composer composer, int changed) {
        // Calling getClass() on each argument throws NullPointerException for a null state or
        // listener before any composition work.
        state.getClass();
        listener.getClass();
        composer.startReplaceGroup(-521356005);
        // state adds 4 if changed and 2 if not; listener adds 32 or 16. Mask 0x13 keeps bits 1, 2
        // and 16, so the comparison with 18 is false only when both are unchanged and bit 1 is
        // clear.
        int dirty = (composer.changed(state) ? 4 : 2) | changed | (composer.changed(listener) ? 32 : 16);

        if (!ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x13) != 18)) {
            composer.skipCurrentGroup();
        } else {
            // The body is a HomeCardContent lambda, wrapped as a composable lambda and passed to
            // ThemedContent.
            ThemeDefaults.ThemedContent(false, ComposableLambdas.composableLambda(-1680356034, new HomeCardContent(state, listener, (byte)0), composer), composer, 48, 1);
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new HomeCardContent(state, listener, changed, (byte)5));
        }

    }

    public static void requireNonNegative(long value, String name) {
        // Zero passes. Example: requireNonNegative(-3, "count") throws with the message count (-3)
        // must be >= 0.
        if (value < 0L) {
            StringBuilder message = new StringBuilder(name);
            message.append(" (");
            message.append(value);
            message.append(") must be >= 0");
            throw new IllegalArgumentException(message.toString());
        }
    }

    public static void requireExactRounding(boolean exact) {
        // Logs a warning and returns normally, instead of throwing, when exact is false.
        if (!exact) {
            Logger3.warn("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    public static CompositeViewModelFactory createPresenter(Event event, ViewModelProvider.Factory delegateFactory) {
        // Gets the entry point for the event through castComponent. Flags and controller come from
        // the same builder, and a null delegateFactory raises NullPointerException from
        // Objects.requireNonNull.
        PresenterBuilder builder = (PresenterBuilder) (ModuleEntryPoint) FieldArithmetic.castComponent(ModuleEntryPoint.class, event);
        Flags2 flags = builder.buildDefaultFlags();
        FlagsDispatchController controller = new FlagsDispatchController(builder.autoStartupTask, builder.eventBus, (byte)16);
        return new CompositeViewModelFactory(flags, Objects.requireNonNull(delegateFactory), controller);
    }

    public static CompositeViewModelFactory createFragmentPresenter(androidx.fragment.app.Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        // Same assembly as createPresenter, but the builder is reached through the fragment's
        // component.
        PresenterBuilder builder = ((FragmentPresenterComponent) (PresenterEntryPoint) FieldArithmetic.castComponent(PresenterEntryPoint.class, fragment)).presenterBuilder;
        Flags2 flags = builder.buildDefaultFlags();
        FlagsDispatchController controller = new FlagsDispatchController(builder.autoStartupTask, builder.eventBus, (byte)16);
        return new CompositeViewModelFactory(flags, Objects.requireNonNull(delegateFactory), controller);
    }

    /**
     * Interpolates color, span and weight independently with one fraction. The weight lerp takes
     * the fraction last, while the other two take it first.
     */
    public static final DrawStyle interpolateValues(DrawStyle start, DrawStyle stop, float fraction) {
        Object defaultStyle = DrawStyle.DEFAULT;
        long color = ModifierKt.lerpColor(fraction, start.colorValue, stop.colorValue);
        long span = LerpUtils.lerp(fraction, start.spanValue, stop.spanValue);
        float weight = PinFieldComposable.lerp(start.weight, stop.weight, fraction);
        return new DrawStyle(weight, color, span);
    }

    public static boolean isNotContinuationByte(byte value) {
        // Bytes are signed, so the UTF-8 continuation bytes 0x80 to 0xBF are -128 to -65, and
        // anything above -65 is not one. Example: 0x80 is -128, giving false; 'A' is 65, giving
        // true.
        return value > -65;
    }
}
