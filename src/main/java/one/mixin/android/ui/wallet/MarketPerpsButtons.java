/*
 * Draws the pair of long and short perps buttons in Compose. PerpsButtonsRow picks text and
 * background colors from the quote color preference and the theme. It passes them to
 * MarketPerpsButtonsContent inside a full-width Box, and that content calls PerpsButton once per
 * side. PerpsButton clips a background to a remembered MarketPerpsButtonShape, makes it clickable,
 * and lays out an icon, a spacer and a label in a padded row. Both functions register a restart
 * lambda so the composer can run them again with the same arguments.
 */
package one.mixin.android.ui.wallet;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import unnamed.AlignmentHolder;
import unnamed.ArrangementTop;
import unnamed.BackgroundModifiers;
import unnamed.BoxComposable;
import unnamed.BuilderFinisher;
import unnamed.ClickableModifiers;
import unnamed.ColorPacking;
import unnamed.ColorScheme2;
import unnamed.ComposeEnumHelper;
import unnamed.ComposeKeys;
import unnamed.ComposerConstants;
import unnamed.ComposerHelper;
import unnamed.DefaultHolder;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import unnamed.ImageComposable;
import unnamed.LayoutModifiers;
import unnamed.LayoutNodeFactory;
import unnamed.LayoutUtils2;
import unnamed.LoadingIndicator;
import unnamed.NodeInvalidator;
import unnamed.NodeSetter;
import unnamed.PaddingModifiers;
import unnamed.PainterResources;
import unnamed.Resolver;
import unnamed.ResolverLocals;
import unnamed.RowLayoutProvider;
import unnamed.ScopeUpdater;
import unnamed.SessionHelper;
import unnamed.SizeValue2;
import unnamed.SpUnits;
import unnamed.TextComposables;
import unnamed.TextFieldComposer;
import unnamed.ThemeDefaults;
import unnamed.UrlActions;
import unnamed.fuo;
import unnamed.fy9;
import unnamed.jbb;
import unnamed.l8g;
import unnamed.nie;
import unnamed.snf;

public abstract class MarketPerpsButtons {
    /**
     * These are the two button backgrounds. Which side gets which depends on the pref_quote_color
     * setting read in PerpsButtonsRow.
     */
    public static final long fallingColor;
    public static final long risingColor;
    public static final int zeroValue;

    static {
        zeroValue = 0;
        risingColor = ColorPacking.colorOf(4292670174L);
        fallingColor = ColorPacking.colorOf(4294632675L);
    }

    /**
     * Emits one slanted button. The caller's change flags are extended with a pair of values for
     * each of text, priceColor, backgroundColor, onClick and modifier: one value when the composer
     * reports a change and another when it does not. The body runs only when shouldExecute allows
     * it. Otherwise the composer skips to the group end and keeps the earlier output.
     */
    public static final void PerpsButton(String text, long priceColor, long backgroundColor, MarketPerpsButtonSide side, Function0 onClick, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-958870524);
        int i = changed | (composer.changed(text) ? 4 : 2) | (composer.changed(priceColor) ? 32 : 16) | (composer.changed(backgroundColor) ? 256 : 128) | (composer.changedInstance(onClick) ? 16384 : 8192) | (composer.changed(modifier) ? 131072 : 65536);
        if (ComposerHelper.shouldExecute(composer, i & 1, (74899 & i) != 74898)) {
            // The shape is remembered once for this call site. It is built from the side seen on
            // first composition and reused after that.
            Object rememberedValue = composer.rememberedValue();
            Object sessionHelper = ComposerConstants.EMPTY;
            if (rememberedValue == sessionHelper) {
                rememberedValue = new MarketPerpsButtonShape(side);
                composer.updateRememberedValue(rememberedValue);
            }
            // Clipping comes before the background so the fill takes the slanted shape. The
            // clickable area is built on the same clipped modifier.
            Modifier background = PaddingModifiers.background(BackgroundModifiers.clip(modifier, (MarketPerpsButtonShape) rememberedValue), backgroundColor, UrlActions.EMPTY_MARKER);
            Object rememberedValue2 = composer.rememberedValue();
            // The interaction source comes from the remembered slot, or from rememberEventChannel
            // while that slot is still empty.
            Modifier clickable$default = ClickableModifiers.clickable$default(background, (MutableInteractionSource) (rememberedValue2 == sessionHelper ? BuilderFinisher.rememberEventChannel(composer) : rememberedValue2), (Resolver) composer.consume(ResolverLocals.LOCAL), false, null, onClick, 28);
            jbb measurePolicy = TextFieldComposer.styleFor(ComposeEnumHelper.CENTER, false);
            int i2 = Long.hashCode(composer.getCompoundKeyHash());
            nie compositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rememberWrapped = LayoutUtils2.rememberWrapped(composer, clickable$default);
            DefaultHolder.DEFAULT.getClass();
            // Outer node. The composer inserts a new node on first composition and reuses the
            // existing one afterwards. The measure policy, locals and key hash are set before
            // endNode, and the modifier after it.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            LayoutNodeFactory nodeFactory = fy9.d2;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter nodeSetter = ComposeKeys.SET_MEASURE_POLICY;
            ComposerHelper.set(composer, measurePolicy, nodeSetter);
            NodeSetter nodeSetter2 = ComposeKeys.SET_COMPOSITION_CONTEXT;
            ComposerHelper.set(composer, compositionLocalMap, nodeSetter2);
            Integer valueOf = Integer.valueOf(i2);
            NodeSetter nodeSetter3 = ComposeKeys.SET_COMPOSITE_KEY_HASH;
            ComposerHelper.set(composer, valueOf, nodeSetter3);
            ComposerHelper.endNode(composer);
            NodeSetter nodeSetter4 = ComposeKeys.SET_MODIFIER;
            ComposerHelper.set(composer, rememberWrapped, nodeSetter4);
            // Padding of 27 on the slanted side keeps the content clear of the cut, which is also
            // 27 wide in the shape. SHORT pads the start and LONG the end, with 7 above and below.
            float f = side == MarketPerpsButtonSide.SHORT ? 27.0f : 0.0f;
            float f2 = side == MarketPerpsButtonSide.LONG ? 27.0f : 0.0f;
            Modifier modifierBuilder = Modifier.Companion;
            // The row is shifted 6 to the right for LONG and 6 to the left for SHORT.
            Modifier offset = NodeInvalidator.offset(ColorPacking.padding(modifierBuilder, f, 7.0f, f2, 7.0f), side == MarketPerpsButtonSide.LONG ? 6.0f : -6.0f, 0.0f, 2);
            SizeValue2 centerVertically = ComposeEnumHelper.CENTER_VERTICALLY;
            // The inner row centres the icon, spacer and text vertically.
            l8g rowMeasurePolicy = RowLayoutProvider.rememberRowMeasurePolicy(ArrangementTop.TOP, centerVertically, composer, 48);
            int i3 = Long.hashCode(composer.getCompoundKeyHash());
            nie compositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier rememberWrapped2 = LayoutUtils2.rememberWrapped(composer, offset);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, rowMeasurePolicy, nodeSetter);
            ComposerHelper.set(composer, compositionLocalMap2, nodeSetter2);
            BuilderFinisher.updateCompositeKeyHash(i3, composer, nodeSetter3, composer);
            ComposerHelper.set(composer, rememberWrapped2, nodeSetter4);
            // The icon is tinted with priceColor, the same color as the label. The drawable is
            // chosen by side.
            ImageComposable.Image(PainterResources.painterResource(side == MarketPerpsButtonSide.LONG ? 2131231886 : 2131231887, 0, composer), null, LayoutModifiers.paddingAllRounded(modifierBuilder, 24.0f), priceColor, composer, ((i << 6) & 7168) | 440, 0);
            LoadingIndicator.Spacer(composer, LayoutModifiers.paddingHorizontalAll(modifierBuilder, 8.0f));
            // The label is 14 sp with a 16 sp line height, normal weight, in priceColor.
            TextComposables.Text(text, null, priceColor, SpUnits.toTextUnit(14), androidx.compose.ui.text.font.FontWeight.Companion.getNormal(), null, 0L, null, SpUnits.toTextUnit(16), 0, false, 0, 0, null, null, composer, ((i << 3) & 896) | 199680 | (i & 14), 6, 130002);
            // The two endNode calls close the row and then the outer box, in reverse of the order
            // they were started.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // When the group can restart, the composer gets a MarketPerpsButtonContent holding these
        // arguments, so it can call PerpsButton again by itself.
        snf endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.d = new MarketPerpsButtonContent(text, priceColor, backgroundColor, side, onClick, modifier, changed);
        }
    }

    /**
     * Lays out the long and short buttons in a full-width Box. A null onLongClick or onShortClick
     * fails at once through getClass, before any group is started.
     */
    public static final void PerpsButtonsRow(Function0 onLongClick, Function0 onShortClick, Modifier modifier, Composer composer, int changed) {
        Modifier modifier2;
        onLongClick.getClass();
        onShortClick.getClass();
        composer.startRestartGroup(-2073912224);
        int i = changed | (composer.changedInstance(onLongClick) ? 4 : 2) | (composer.changedInstance(onShortClick) ? 32 : 16) | 384;
        if (ComposerHelper.shouldExecute(composer, i & 1, (i & 147) != 146)) {
            long longColor;
            long shortColor;
            long longBackground;
            long shortBackground;
            // When pref_quote_color is true, long takes the theme's positive color on fallingColor
            // and short takes the negative color on risingColor. When it is false or absent, the
            // pairings are swapped.
            if (BuilderFinisher.getBoolean((Context) composer.consume(AlignmentHolder.LOCAL_CONTEXT), "pref_quote_color", false)) {
                // Each theme read sits in its own replace group, and every branch uses distinct
                // group keys.
                composer.startReplaceGroup(-164811543);
                longColor = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).positive;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-164807893);
                shortColor = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).negative;
                composer.endReplaceGroup();
                longBackground = fallingColor;
                shortBackground = risingColor;
            } else {
                composer.startReplaceGroup(-164810389);
                longColor = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).negative;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-164806679);
                shortColor = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).positive;
                composer.endReplaceGroup();
                longBackground = risingColor;
                shortBackground = fallingColor;
            }
            Modifier modifierBuilder = Modifier.Companion;
            // The Box content is a composable lambda built from MarketPerpsButtonsContent. It
            // receives the chosen colors and both handlers.
            BoxComposable.Box(LayoutModifiers.alignVertical(LayoutModifiers.fillMaxWidthFraction(modifierBuilder, 1.0f), null, 3), null, fuo.e(1404684726, new MarketPerpsButtonsContent(longColor, longBackground, onLongClick, shortColor, shortBackground, onShortClick), composer), composer, 3072);
            modifier2 = modifierBuilder;
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        snf endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda is a ScopeUpdater carrying the handlers and modifier2. modifier2
            // is Modifier.Companion after a run and the caller's modifier after a skip.
            endRestartGroup.d = new ScopeUpdater((byte) 18, changed, onShortClick, modifier2, onLongClick);
        }
    }
}
