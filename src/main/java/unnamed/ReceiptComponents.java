/*
 * Jetpack Compose building blocks for a receipt-style card section: small text chips, a
 * placeholder icon, a rounded padded column container, and cards showing a header or a list of
 * item groups. sectionContent is the entry point: it reads a ReceiptState and either draws
 * nothing, one grouped list, or a header card and an item list side by side. Both cards are drawn
 * through paddedContainer. Every composable follows the same protocol: it opens a restart group,
 * merges per-parameter change bits into a dirty mask, runs or skips its body, and on exit
 * registers an updater that re-invokes it with the same arguments.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.foundation.layout.LayoutWeightElement;

import one.mixin.android.R;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.CompositionLocalMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public abstract class ReceiptComponents {

    /**
     * Corner shape with an 8.0F radius; paddedContainer clips every card to it, so changing it
     * reshapes all cards at once.
     */
    public static final RoundedCornerShape SmallSpacing = ClipShapes.rounded(8.0F);
    /**
     * Shared base text style. chipText and currencyLabel's "USD" text pass it as-is, and
     * currencyLabel derives its bold accent style from it with copy$default.
     */
    public static final TextStyle defaultTextStyle = TextStyleSpecs.of(0L, 0L, null, 0L, 0L, null, 0, 0L, new PlatformTextStyle(), 16252927);

    /**
     * Renders a simple text chip with selectable background styling.
     */
    public static final void chipText(String text, boolean selected, Modifier modifier, Composer $composer, int $changed, int $default) {
        // Dereferencing text fails at once on null, before any group is opened on the composer.
        text.getClass();
        $composer.startRestartGroup(-846866707);
        // Each parameter owns three bits of the mask: 4 or 2 in slot 0 for text, 32 or 16 in slot
        // 1 for selected, marking it as different or the same as the last composition.
        int $changed2 = $changed | ($composer.changed(text) ? 4 : 2) | ($composer.changed(selected) ? 32 : 16);
        int modifierDefault = $default & 4;
        int $dirty;
        Modifier chipModifier;
        if (modifierDefault != 0) {
            // An omitted modifier marks its slot as 0x180, a value that never reads as changed, so
            // only text and selected can force the body to run.
            $dirty = $changed2 | 0x180;
            chipModifier = modifier;
        } else {
            chipModifier = modifier;
            $dirty = $changed2 | ($composer.changed(modifier) ? 256 : 128);
        }
        // 0x93 keeps bit 0 and the low bit of the first three slots, and 146 means all three read
        // as unchanged. Example: a new text sets 4 in slot 0, clearing bit 1, so the masked value
        // is 0x90 and the body runs.
        if (ComposerHelper.shouldExecute($composer, $dirty & 1, ($dirty & 0x93) != 146)) {
            if (modifierDefault != 0) {
                // The default is substituted only inside the body; the updater below receives this
                // same variable together with $default.
                chipModifier = EmptyModifier.INSTANCE;
            }
            long color;
            // The two branches use different group keys so the composer can tell which color
            // lookup was taken; both are closed by the single endReplaceGroup after the if.
            if (selected) {
                $composer.startReplaceableGroup(-2090081130);
                color = ((ColorScheme2) $composer.consume(ThemeDefaults.defaultTheme)).primaryText;
            } else {
                $composer.startReplaceableGroup(-2090079976);
                color = ((ColorScheme2) $composer.consume(ThemeDefaults.defaultTheme)).secondaryText;
            }
            $composer.endReplaceGroup();
            long fontSize = SpUnits.sp(12);
            long lineHeight = SpUnits.sp(14);
            androidx.compose.ui.text.font.FontWeight fontStyles = androidx.compose.ui.text.font.FontWeight.Companion.getNormal();
            // The chosen color tints the text fully and its background at 0.1 alpha, inside a 4.0F
            // rounded shape with 3.0F and 1.0F of padding. The text is at 12sp with a 14sp line
            // height.
            TextComposables.Text(text, PaddingModifiers.padding(BackgroundModifiers.background(chipModifier, ColorPacking.copyWithAlpha(color, 0.1F), ClipShapes.rounded(4.0F)), 3.0F, 1.0F), color, fontSize, fontStyles, null, 0L, null, lineHeight, 2, false,
                    1, 0, null, defaultTextStyle, $composer, $dirty & 0xe | 0x30c00, 1575990, 54224);
        } else {
            $composer.skipToGroupEnd();
        }
        // A non-null scope means the composer may need to rerun this function alone, so it gets a
        // callback carrying the original arguments and masks.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ChipTextUpdate(text, selected, chipModifier, $changed, $default));
        }
    }

    public static final void iconPlaceholder(int $changed, Composer $composer) {
        $composer.startRestartGroup(1140548690);
        // With no parameters, the only input is $changed itself. A nonzero value from the caller
        // forces the body; otherwise the helper decides whether skipping is allowed.
        if (ComposerHelper.shouldExecute($composer, $changed & 1, $changed != 0)) {
            Painter painter = PainterResources.painterResource(R.drawable.ic_error_placeholder, 0, $composer);
            long tint = ColorPacking.Unspecified;
            // Draws the error placeholder drawable at 16.0F with no content description and an
            // unspecified tint, so the image colors are left unchanged.
            ImageComposable.Image(painter, null, SizeModifiers.size(EmptyModifier.INSTANCE, 16.0F), tint, $composer, 3512, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new IconPlaceholderUpdate((byte) 22, $changed));
        }
    }

    public static final void paddedContainer(Modifier modifier, PaddingValues padding, ComposableLambda content, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1980020964);
        // Only the modifier is compared here. The padding and content slots come solely from the
        // caller's $changed, and every caller in this class passes 432, which marks both as
        // static.
        int $changed2 = $changed | ($composer.changed(modifier) ? 4 : 2);
        if (ComposerHelper.shouldExecute($composer, $changed2 & 1, ($changed2 & 0x93) != 146)) {
            // Fill the width first and clip afterwards, so the rounded corners sit on the
            // full-width bounds. The surface colors and the inner padding then apply inside the
            // clip.
            Modifier clipped = BackgroundModifiers.clip(SizeModifiers.fillMaxWidth(modifier, 1.0F), ReceiptComponents.SmallSpacing);
            CompositionLocal theme = ThemeDefaults.defaultTheme;
            Modifier containerModifier = PaddingModifiers.padding(SurfaceModifiers.surface$default(clipped, ((ColorScheme2) $composer.consume(theme)).surface, ((ColorScheme2) $composer.consume(theme)).outline, 0.0F, 12), padding);
            // A top-arranged, start-aligned column policy, which is why the content lambda is
            // invoked with ColumnScopeImpl below.
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), $composer, 0);
            int keyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap context = $composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, containerModifier);
            ComposeUiNode.Companion.getClass();
            // Layout node protocol: start the node, create it on first composition or reuse the
            // existing one, set the measure policy, locals, key hash and modifier, then emit
            // children before endNode. Children emitted after endNode would attach to the parent
            // instead.
            $composer.startNode();
            if ($composer.getInserting()) {
                $composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                $composer.useNode();
            }
            ComposerHelper.set($composer, measurePolicy, ComposeKeys.SET_MEASURE_POLICY);
            ComposerHelper.set($composer, context, ComposeKeys.SET_COMPOSITION_LOCAL_MAP);
            ComposerHelper.set($composer, keyHash, ComposeKeys.SET_COMPOSITE_KEY_HASH);
            ComposerHelper.completeNode($composer);
            ComposerHelper.set($composer, materializeModifier, ComposeKeys.SET_MODIFIER);
            // Change mask handed to the content lambda for its own skipping decisions.
            Integer contentChanged = 54;
            content.invoke(ColumnScopeImpl.INSTANCE, $composer, contentChanged);
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new PaddedContainerUpdate(modifier, padding, content, $changed, (byte) 19));
        }
    }

    public static final void itemCard(ReceiptHeader header, boolean expanded, Listener3 onToggleExpand, Modifier modifier, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1474680094);
        // Four slots: header (4/2), expanded (32/16), onToggleExpand (256/128) and modifier
        // (2048/1024). 0x493 and 1170 extend the skip test of chipText to the fourth slot.
        int $changed2 = ($composer.changed(header) ? 4 : 2) | $changed | ($composer.changed(expanded) ? 32 : 16) | ($composer.changed(onToggleExpand) ? 256 : 128) | ($composer.changed(modifier) ? 2048 : 1024);
        if (ComposerHelper.shouldExecute($composer, $changed2 & 1, ($changed2 & 0x493) != 1170)) {
            // 0x380 isolates the onToggleExpand slot, and 256 means it was reported as different.
            // Only then is the remembered click handler replaced.
            int invalid = ($changed2 & 0x380) == 256 ? 1 : 0;
            Object onClick = $composer.rememberedValue();
            // The remembered slot is empty on first composition, so a handler is always created
            // then. Later passes reuse the stored instance, and clickable sees a stable lambda.
            if (invalid != 0 || onClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                onClick = new ActionInvoker(onToggleExpand, (byte) 2);
                $composer.updateRememberedValue(onClick);
            }
            // The whole card is clickable and toggles via the handler, with 16.0F padding on every
            // side. HeaderContent renders header and expanded inside the column.
            paddedContainer(ClickableModifiers.clickable$default(modifier, false, null, null, (Function0) onClick, 15), ColorPacking.paddingValues(16.0F, 16.0F, 16.0F, 16.0F),
                    ComposableLambdas.rememberComposableLambda(2102307153, new HeaderContent(header, expanded, (byte) 4), $composer), $composer, 432);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposeLambdaDispatch(header, expanded, onToggleExpand, modifier, $changed, (byte) 10));
        }
    }

    public static final void itemList(List<ItemGroup> list, boolean expanded, Listener3 onToggleExpand, Modifier modifier, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1673994405);
        int $changed2 = ($composer.changed(list) ? 4 : 2) | $changed | ($composer.changed(expanded) ? 32 : 16) | ($composer.changed(onToggleExpand) ? 256 : 128) | ($composer.changed(modifier) ? 2048 : 1024);
        if (ComposerHelper.shouldExecute($composer, $changed2 & 1, ($changed2 & 0x493) != 1170)) {
            // The totals are recomputed from list every time the body runs; they are not
            // remembered across compositions.
            ItemGroup total = WalletUiUtils.aggregateTotals(list);
            int invalid = ($changed2 & 0x380) == 256 ? 1 : 0;
            Object onClick = $composer.rememberedValue();
            if (invalid != 0 || onClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                onClick = new ActionInvoker(onToggleExpand, (byte) 3);
                $composer.updateRememberedValue(onClick);
            }
            // Same card shell as itemCard, but the content receives the aggregated total along
            // with the full list and the expanded flag.
            paddedContainer(ClickableModifiers.clickable$default(modifier, false, null, null, (Function0) onClick, 15), ColorPacking.paddingValues(16.0F, 16.0F, 16.0F, 16.0F),
                    ComposableLambdas.rememberComposableLambda(502454540, new ItemListContent(total, list, expanded), $composer), $composer, 432);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposableInvoker(list, expanded, onToggleExpand, modifier, $changed, (byte) 1));
        }
    }

    public static final void groupedItemList(List<ItemGroup> list, boolean expanded, Listener3 onToggleExpand, Modifier modifier, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1263097310);
        // Unlike itemList, the modifier is not compared here; its slot comes only from the
        // caller's bits, and sectionContent passes 0xc00, marking it static.
        int $changed2 = ($composer.changed(list) ? 4 : 2) | $changed | ($composer.changed(expanded) ? 32 : 16) | ($composer.changed(onToggleExpand) ? 256 : 128);
        if (ComposerHelper.shouldExecute($composer, $changed2 & 1, ($changed2 & 0x493) != 1170)) {
            ItemGroup total = WalletUiUtils.aggregateTotals(list);
            int invalid = ($changed2 & 0x380) == 256 ? 1 : 0;
            Object onClick = $composer.rememberedValue();
            if (invalid != 0 || onClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                onClick = new ActionInvoker(onToggleExpand, (byte) 4);
                $composer.updateRememberedValue(onClick);
            }
            // Padding differs from the other cards: 16.0F in the first position and 20.0F in the
            // other three. ItemListContent is built here with the list before the total.
            paddedContainer(ClickableModifiers.clickable$default(modifier, false, null, null, (Function0) onClick, 15), ColorPacking.paddingValues(16.0F, 20.0F, 20.0F, 20.0F),
                    ComposableLambdas.rememberComposableLambda(1289405841, new ItemListContent(list, total, expanded), $composer), $composer, 432);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposableInvoker(list, expanded, onToggleExpand, modifier, $changed, (byte) 0));
        }
    }

    public static final void distinctGroupList(List<ItemGroup> groups, Modifier modifier, Composer $composer, int $changed, int $default) {
        NodeSetter setModifier = ComposeKeys.SET_MODIFIER;
        NodeSetter setKeyHash = ComposeKeys.SET_COMPOSITE_KEY_HASH;
        NodeSetter setLocalMap = ComposeKeys.SET_COMPOSITION_LOCAL_MAP;
        NodeSetter setMeasurePolicy = ComposeKeys.SET_MEASURE_POLICY;
        $composer.startRestartGroup(-105192200);
        int $changed2 = $changed | ($composer.changed(groups) ? 4 : 2);
        int modifierDefault = $default & 2;
        Modifier groupModifier;
        if (modifierDefault != 0) {
            // When the modifier is defaulted its slot is forced to 0x30 (static). When the caller
            // left the slot at 0, the composer is asked; otherwise the caller's bits are trusted.
            $changed2 |= 0x30;
            groupModifier = modifier;
        } else if (($changed & 0x30) == 0) {
            groupModifier = modifier;
            $changed2 |= $composer.changed(modifier) ? 32 : 16;
        } else {
            groupModifier = modifier;
        }
        // Only two slots exist here, so the skip test uses 0x13 against 18, the two-slot
        // counterpart of 0x93 and 146.
        if (ComposerHelper.shouldExecute($composer, $changed2 & 1, ($changed2 & 0x13) != 18)) {
            EmptyModifier empty = EmptyModifier.INSTANCE;
            if (modifierDefault != 0) {
                groupModifier = empty;
            }
            Modifier rowModifier = SizeModifiers.wrapContent(groupModifier);
            // The row's arrangement is built from ScrollConfig with -6.0F, and children are
            // aligned to the top. The row itself only wraps its content.
            androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = RowLayoutProvider.rowMeasurePolicy(new ScrollConfig(-6.0F, true, new KindedDispatcher((byte) 10)), androidx.compose.ui.Alignment.Companion.getTop(), $composer, 6);
            int keyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap context = $composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            $composer.startNode();
            boolean inserting = $composer.getInserting();
            // The node constructor is fetched once and reused for the row and for every icon box
            // in the loop.
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposerHelper.set($composer, rowMeasurePolicy, setMeasurePolicy);
            ComposerHelper.set($composer, context, setLocalMap);
            CompositeKeyHashes.set(keyHash, $composer, setKeyHash, $composer);
            ComposerHelper.set($composer, materializeModifier, setModifier);
            // A replaceable group wraps the loop because the number of child boxes can change
            // between compositions, from zero to two.
            $composer.startReplaceableGroup(1447793040);
            // Keep only the first group for each key
            HashSet seen = new HashSet<>();
            // A HashSet tracks the keys already seen while the ArrayList keeps input order, so the
            // first group with each key wins. Example: keys A, B, A, C give A, B, C.
            ArrayList distinctGroups = new ArrayList<>();
            Iterator iterator = groups.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (seen.add(((ItemGroup) next).key())) {
                    distinctGroups.add(next);
                }
            }
            // At most two distinct groups are drawn; in the example only A and B appear. An empty
            // input leaves the row with no children.
            for (ItemGroup group : (List<ItemGroup>) CollectionsKt.take(distinctGroups, 2)) {
                // Each icon sits in an 18.0F circle filled with the surface color and inset by
                // 1.0F, centered by the box policy. The label is shown at 16.0F.
                Modifier iconModifier = PaddingModifiers.padding(BackgroundModifiers.background(SizeModifiers.size(empty, 18.0F), ((ColorScheme2) $composer.consume(ThemeDefaults.defaultTheme)).surface, ClipShapes.CIRCLE), 1.0F);
                androidx.compose.ui.layout.MeasurePolicy boxMeasurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
                int iconKeyHash = $composer.getCompoundKeyHash();
                CompositionLocalMap iconContext = $composer.getCurrentCompositionLocalMap();
                Modifier iconMaterializeModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, iconModifier);
                ComposeUiNode.Companion.getClass();
                $composer.startNode();
                if ($composer.getInserting()) {
                    $composer.createNode(constructor);
                } else {
                    $composer.useNode();
                }
                ComposerHelper.set($composer, boxMeasurePolicy, setMeasurePolicy);
                ComposerHelper.set($composer, iconContext, setLocalMap);
                CompositeKeyHashes.set(iconKeyHash, $composer, setKeyHash, $composer);
                ComposerHelper.set($composer, iconMaterializeModifier, setModifier);
                ItemActions.show(group.label(), null, null, 16.0F, 0.0F, $composer, 3504, 16);
                // Closes the icon box so the next box becomes a sibling within the row, not its
                // child.
                $composer.endNode();
            }
            $composer.endReplaceGroup();
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new LazyComposeCallSwitch((byte) 1, $changed, $default, groups, groupModifier));
        }
    }

    public static final void currencyLabel(String value, Modifier modifier, Composer $composer, int $changed) {
        value.getClass();
        $composer.startRestartGroup(-496146925);
        int $changed2 = $changed | ($composer.changed(value) ? 4 : 2);
        // The modifier slot is checked only when the caller's bits for it are 0. If the caller
        // already classified the modifier, that classification stands.
        if (($changed & 0x30) == 0) {
            $changed2 |= $composer.changed(modifier) ? 32 : 16;
        }
        if (ComposerHelper.shouldExecute($composer, $changed2 & 1, ($changed2 & 0x13) != 18)) {
            // Uses 22.0F as the row's height bound, with the two texts centered vertically.
            Modifier rowModifier = SizeModifiers.heightIn$default(modifier, 22.0F, 0.0F, 2);
            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = RowLayoutProvider.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, $composer, 48);
            int keyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap context = $composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            $composer.startNode();
            if ($composer.getInserting()) {
                $composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                $composer.useNode();
            }
            ComposerHelper.set($composer, rowMeasurePolicy, ComposeKeys.SET_MEASURE_POLICY);
            ComposerHelper.set($composer, context, ComposeKeys.SET_COMPOSITION_LOCAL_MAP);
            ComposerHelper.set($composer, keyHash, ComposeKeys.SET_COMPOSITE_KEY_HASH);
            ComposerHelper.completeNode($composer);
            ComposerHelper.set($composer, materializeModifier, ComposeKeys.SET_MODIFIER);
            // A weight of 1.0F without fill lets the amount take all width left after the spacer
            // and the "USD" label. That keeps the currency label visible however long the value
            // is.
            Modifier weighted = new LayoutWeightElement(1.0F, false);
            BlockWrapper block = Brushes.block;
            Modifier valueModifier = weighted.then(new BrushSpan(block));
            CompositionLocal theme = ThemeDefaults.defaultTheme;
            long accent = ((ColorScheme2) $composer.consume(theme)).accent;
            long fontSize = SpUnits.sp(18);
            long lineHeight = SpUnits.sp(22);
            androidx.compose.ui.text.font.FontWeight bold = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
            TextStyle textStyleSpec = ReceiptComponents.defaultTextStyle;
            // The amount text is a copy of the base style in accent color, bold, 18sp with a 22sp
            // line height. The 18sp here matches the upper size passed with TextSpacing below.
            TextStyleSpec copy = TextStyleSpec.copy$default(textStyleSpec, accent, fontSize, bold, 0L, lineHeight, null, null, 16646136);
            long minFontSize = SpUnits.sp(10);
            long maxFontSize = SpUnits.sp(18);
            long stepSize = SpUnits.sp(0.5);
            // Single line, with 10sp, 18sp and 0.5sp passed together as one TextSpacing argument.
            BasicTextComposable.BasicText(value, valueModifier, copy, null, 1, false, 1, 0, null, new TextSpacing(minFontSize, maxFontSize, stepSize), $composer, $changed2 & 0xe | 0x1b6000, 392);
            ButtonSurface.Spacer($composer, SizeModifiers.width(EmptyModifier.INSTANCE, 4.0F));
            long currencyColor = ((ColorScheme2) $composer.consume(theme)).accent;
            long currencyFontSize = SpUnits.sp(12);
            long currencyLineHeight = SpUnits.sp(14);
            androidx.compose.ui.text.font.FontWeight normal = androidx.compose.ui.text.font.FontWeight.Companion.getNormal();
            // The currency is the fixed string "USD" at 12sp, drawn in the same accent color and
            // the unmodified base style.
            TextComposables.Text("USD", new BrushSpan(block), currencyColor, currencyFontSize, normal, null, 0L, null, currencyLineHeight, 0, false, 1, 0, null, textStyleSpec, $composer, 199686, 1575942,
                    56272);
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new HeaderTextUpdate(value, modifier, $changed, (byte) 1));
        }
    }

    public static final void sectionContent(ReceiptState state, Listener3 listener, Composer $composer, int $changed) {
        // Both arguments are dereferenced before the restart group opens, so a null fails before
        // any composer state changes.
        state.getClass();
        listener.getClass();
        $composer.startRestartGroup(1671278219);
        int $changed2 = ($composer.changed(state) ? 4 : 2) | $changed | ($composer.changed(listener) ? 32 : 16);
        RecomposeScope endRestartGroup;
        HomeCardContent updater;
        if (ComposerHelper.shouldExecute($composer, $changed2 & 1, ($changed2 & 0x13) != 18)) {
            // With no items nothing is drawn. The restart group must still be closed and its
            // updater registered before returning, or the composer's group stack would be left
            // unbalanced.
            if (state.items.isEmpty()) {
                endRestartGroup = $composer.endRestartGroup();
                if (endRestartGroup != null) {
                    updater = new HomeCardContent(state, listener, $changed, (byte) 3);
                    endRestartGroup.updateScope(updater);
                    return;
                }
                return;
            }
            ReceiptHeader header = state.header;
            EmptyModifier empty = EmptyModifier.INSTANCE;
            // The two layouts are under different group keys, so switching between a null and a
            // non-null header replaces the content instead of reusing mismatched slots.
            if (header == null) {
                $composer.startReplaceableGroup(1788710023);
                // Without a header, only the grouped list is drawn, with a horizontal inset of
                // 20.0F. Shifting by 3 moves the listener's slot 1 bits into slot 2, where
                // groupedItemList expects them, and 0xc00 marks its modifier as static.
                groupedItemList(state.items, state.expanded, listener, PaddingModifiers.padding(empty, 20.0F, 0.0F, 2), $composer, $changed2 << 3 & 0x380 | 0xc00);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceableGroup(1788973523);
                Modifier fullWidth = SizeModifiers.fillMaxWidth(empty, 1.0F);
                IntrinsicSize intrinsicSize = IntrinsicSize.Min;
                // With a header, both cards share one full-width row inset by 20.0F horizontally.
                // ItemActions.fill is applied to the full-width modifier before the padding.
                Modifier rowModifier = PaddingModifiers.padding(ItemActions.fill(fullWidth), 20.0F, 0.0F, 2);
                // The row is built from ScrollConfig with 10.0F and aligns its children to the
                // top.
                androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = RowLayoutProvider.rowMeasurePolicy(new ScrollConfig(10.0F, true, new KindedDispatcher((byte) 10)), androidx.compose.ui.Alignment.Companion.getTop(), $composer, 6);
                int keyHash = $composer.getCompoundKeyHash();
                CompositionLocalMap context = $composer.getCurrentCompositionLocalMap();
                Modifier materializeModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, rowModifier);
                ComposeUiNode.Companion.getClass();
                $composer.startNode();
                if ($composer.getInserting()) {
                    $composer.createNode(ComposeUiNode.Companion.getConstructor());
                } else {
                    $composer.useNode();
                }
                ComposerHelper.set($composer, rowMeasurePolicy, ComposeKeys.SET_MEASURE_POLICY);
                ComposerHelper.set($composer, context, ComposeKeys.SET_COMPOSITION_LOCAL_MAP);
                ComposerHelper.set($composer, keyHash, ComposeKeys.SET_COMPOSITE_KEY_HASH);
                ComposerHelper.completeNode($composer);
                ComposerHelper.set($composer, materializeModifier, ComposeKeys.SET_MODIFIER);
                ReceiptHeader receiptHeader = state.header;
                boolean expanded = state.expanded;
                // Each child gets weight 1.0F with fill and fills the maximum height, so the
                // header card and the item list split the row equally and share one height.
                Modifier weighted = new LayoutWeightElement(1.0F, true);
                FillModifier fillHeight = SizeModifiers.FILL_MAX_HEIGHT;
                Modifier headerCardModifier = weighted.then(fillHeight);
                // Example: a changed listener sets 32 in slot 1; shifted left by 3 this gives 256
                // in slot 2, which the children's 0x380 == 256 test reads as a new callback. Their
                // other slots are left at 0, so the children compare those values themselves.
                int listenerChanged = $changed2 << 3 & 0x380;
                itemCard(receiptHeader, expanded, listener, headerCardModifier, $composer, listenerChanged);
                itemList(state.items, state.expanded, listener, new LayoutWeightElement(1.0F, true).then(fillHeight), $composer, listenerChanged);
                $composer.endNode();
                $composer.endReplaceGroup();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // The updater replays this call with the original arguments and mask, so a later
        // recomposition can take either branch again.
        updater = new HomeCardContent(state, listener, $changed, (byte) 4);
        endRestartGroup.updateScope(updater);
    }
}
