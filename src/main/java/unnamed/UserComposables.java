/*
 * Static helpers: Compose builders for an item list, a themed spacer, a clickable user row and an
 * empty-state icon with a message, plus float animation state builders, a text-line bar helper, a
 * modifier-node chain search and an index sort. Each composable opens a restart group under a
 * constant key and uses change flags to decide whether to run or skip. It then closes the group
 * and registers a restart object built from its arguments. sortIndices orders index arrays with
 * compareSuffixes, which reads each sequence from a TrieNode when one is present and otherwise
 * from the flat table.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import one.mixin.android.vo.User;

public abstract class UserComposables {
    /**
     * Only bit 2 of mask matters: when it is set, velocity becomes 0. So createSpec(2, 1f, 5f)
     * starts at 1 with zero velocity, while createSpec(0, 1f, 5f) keeps 5. Both time fields start
     * at Long.MIN_VALUE and running is false.
     */
    public static AnimatedValueState createSpec(int mask, float value, float velocity) {
        float initialVelocity = (mask & 2) != 0 ? 0.0f : velocity;
        Float initialValue = Float.valueOf(value);
        return new AnimatedValueState(VectorConverters.FLOAT, initialValue, new SmoothingPath(initialVelocity), Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    public static final void ComposeItemList(final List list, Composer composer, final int i) {
        composer.startRestartGroup(1598223568);
        // A changed list adds bit 4 and an unchanged one adds bit 2, merged with the caller's bits
        // in i. With i = 0 and an unchanged list, flags is 2, and (2 & 3) == 2 tells shouldExecute
        // that nothing forces this body to run.
        int flags = (composer.changed(list) ? 4 : 2) | i;
        if (ComposerHelper.shouldExecute(composer, flags & 1, (flags & 3) != 2) ) {
            // With i = 0, a changed list gives 4 & 14 == 4 and rebuilds the content, while an
            // unchanged one reuses it. The EMPTY check covers the first composition, when nothing
            // has been remembered yet.
            boolean changed = (flags & 14) == 4;
            Object content = composer.rememberedValue();
            if (changed || content == ComposerConstants.EMPTY) {
                content = new ItemListContent(list, (byte) 0);
                composer.updateRememberedValue(content);
            }
            LazyListComposables.lazyColumn(null, null, null, null, null, null, false, null, (Function1) content, composer, 0, 511);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope means this call can be recomposed on its own, so the scope gets a
        // restart object carrying the same list and i.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ItemListRestart(list, i, (byte) 0));
        }
    }

    /**
     * Draws a spacer tinted with the theme's highlightColor. It takes no data, so i alone decides
     * whether it runs or skips, and the restart object holds i.
     */
    public static final void ComposeSpacer(int i, Composer composer) {
        composer.startRestartGroup(1860227585);
        if (ComposerHelper.shouldExecute(composer, i & 1, i != 0)) {
            long color = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).highlightColor;
            SpacerComposables.spacer(null, null, TokenViews.AMOUNT_SPEC, null, null, null, 0, false, null, 0.0f, 0L, 0L, 0L, color, 0L, TokenViews.FADE_SPEC, composer, 384, 98299);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SortKeyFunction(i));
        }
    }

    /**
     * Builds one horizontal row for user: a clickable container with the theme background, holding
     * a spacer, a 40-size avatar, another spacer and the user's full name.
     */
    public static final void UserProfileRow(final User user, Composer composer, final int i) {
        composer.startRestartGroup(1076627165);
        // User changes are detected by instance, so a different User object counts as changed even
        // with equal fields. Bit 4 means changed and bit 2 means unchanged.
        int flags = i | (composer.changedInstance(user) ? 4 : 2);
        if (ComposerHelper.shouldExecute(composer, flags & 1, (flags & 3) != 2)) {
            final Context context = (Context) composer.consume(AlignmentHolder.localContext);
            Modifier modifierBuilder = Modifier.Companion;
            Modifier sizedModifier = LayoutModifiers.fillMaxWidthFraction(LayoutModifiers.paddingVertical(modifierBuilder, 60.0f), 1.0f);
            boolean contextChanged = composer.changedInstance(context);
            int userFlags = flags & 14;
            // The click handler captures both context and user, so it is rebuilt when either
            // differs. When the caller has already flagged user as changed (userFlags == 4), the
            // short-circuit skips asking the composer again.
            boolean changed = contextChanged | (userFlags == 4 || composer.changedInstance(user));
            Object onClick = composer.rememberedValue();
            if (changed || onClick == ComposerConstants.EMPTY) {
                onClick = new ContextUserAction(context, user, (byte) 23);
                composer.updateRememberedValue(onClick);
            }
            Modifier clickableModifier = ClickableModifiers.clickable(sizedModifier, false, null, null, (Function0) onClick, 15);
            ProvidableCompositionLocal compositionLocalKey = ThemeDefaults.defaultTheme;
            Modifier rowModifier = PaddingModifiers.background(clickableModifier, ((ColorScheme2) composer.consume(compositionLocalKey)).backgroundColor, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.START, androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer, 48);
            int hash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap localValues = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            // The row node is created on first insertion and reused on later compositions. The set
            // calls that follow apply measure policy, locals, key hash and modifier to that node
            // before its children are emitted.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, measurePolicy, ComposeKeys.SET_MEASURE_POLICY);
            ComposerHelper.set(composer, localValues, ComposeKeys.SET_LOCALS);
            ComposerHelper.set(composer, Integer.valueOf(hash), ComposeKeys.SET_HASH);
            ComposerHelper.applyPending(composer);
            ComposerHelper.set(composer, materializedModifier, ComposeKeys.SET_MODIFIER);
            androidx.compose.foundation.layout.SpacerKt.Spacer(LayoutModifiers.paddingHorizontalAll(modifierBuilder, 16.0f), composer, 6);
            PainterResources.userAvatar(user, 40.0f, composer, 0x38 | userFlags);
            androidx.compose.foundation.layout.SpacerKt.Spacer(LayoutModifiers.paddingHorizontalAll(modifierBuilder, 16.0f), composer, 6);
            String name = user.getFullName();
            // A null full name is shown as an empty string instead of failing.
            TextComposables.text(name == null ? "" : name, null, ((ColorScheme2) composer.consume(compositionLocalKey)).textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new UserRowRestart(user, i, (byte) 0));
        }
    }

    /**
     * Draws a box filling its space that centres a column of an image, a spacer and a 16 sp
     * message in the theme's secondaryTextColor.
     */
    public static final void EmptyIconMessage(int i, Composer composer) {
        composer.startRestartGroup(-1900668612);
        if (ComposerHelper.shouldExecute(composer, i & 1, i != 0)) {
            BorderElement borderElement = LayoutModifiers.fillBoth;
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            int hash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap localValues = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, borderElement);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, boxPolicy, ComposeKeys.SET_MEASURE_POLICY);
            ComposerHelper.set(composer, localValues, ComposeKeys.SET_LOCALS);
            ComposerHelper.set(composer, Integer.valueOf(hash), ComposeKeys.SET_HASH);
            ComposerHelper.applyPending(composer);
            ComposerHelper.set(composer, boxModifier, ComposeKeys.SET_MODIFIER);
            androidx.compose.ui.Alignment.Horizontal horizontalAlignment = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(ArrangementTop.TOP, horizontalAlignment, composer, 48);
            int columnHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap columnLocalValues = composer.getCurrentCompositionLocalMap();
            Modifier modifierBuilder = Modifier.Companion;
            Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierBuilder);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, columnPolicy, ComposeKeys.SET_MEASURE_POLICY);
            ComposerHelper.set(composer, columnLocalValues, ComposeKeys.SET_LOCALS);
            ComposerHelper.set(composer, columnHash, ComposeKeys.SET_HASH);
            ComposerHelper.set(composer, columnModifier, ComposeKeys.SET_MODIFIER);
            androidx.compose.foundation.ImageKt.Image(PainterResources.painterResource(2131231630, 0, composer), null, LayoutModifiers.paddingHorizontalAll(LayoutModifiers.paddingVertical(modifierBuilder, 42.0f), 42.0f), null, null, 0.0f, null, composer, 440, 120);
            androidx.compose.foundation.layout.SpacerKt.Spacer(LayoutModifiers.paddingVertical(modifierBuilder, 8.0f), composer, 6);
            String message = StringResources.string(2132017790, composer);
            long fontSize = SpUnits.sp(16);
            TextComposables.text(message, null, ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).secondaryTextColor, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            // The two endNode calls close the column first and then the box, matching the two
            // startReusableNode calls in reverse order.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ByteIntBox((byte) 29, i));
        }
    }

    /**
     * Compares the value sequences at two indices lexicographically. Each side comes from
     * nodes[index].getMetadata() when the index is in range and the slot is filled, and otherwise
     * from the table copied into its temp holder. The first differing value decides, so [1, 3]
     * against [1, 2, 9] gives 1. If one sequence is a prefix of the other, the shorter one is
     * smaller: [1, 2] against [1, 2, 3] gives -1, and equal sequences give 0.
     */
    public static int compareSuffixes(int indexA, int indexB, FlatBufferTable2 table, TrieNode[] nodes, MetadataTable tempA, MetadataTable tempB) {
        boolean hasNodeA = indexA < nodes.length && nodes[indexA] != null;
        boolean hasNodeB = indexB < nodes.length && nodes[indexB] != null;
        int lengthA;
        if (hasNodeA) {
            lengthA = nodes[indexA].getMetadata().length();
        } else {
            // tempA and tempB must be separate objects, because both are filled before the loop
            // reads them and a shared holder would keep only B's values.
            table.fillVectorElement(tempA, indexA);
            lengthA = tempA.length();
        }
        int lengthB;
        if (hasNodeB) {
            lengthB = nodes[indexB].getMetadata().length();
        } else {
            table.fillVectorElement(tempB, indexB);
            lengthB = tempB.length();
        }
        int minLength = Math.min(lengthA, lengthB);
        for (int k = 0; k < minLength; k++) {
            int valueA = hasNodeA ? nodes[indexA].getMetadata().valueAt(k) : tempA.valueAt(k);
            int valueB = hasNodeB ? nodes[indexB].getMetadata().valueAt(k) : tempB.valueAt(k);
            if (valueA != valueB) {
                return valueA < valueB ? -1 : 1;
            }
        }
        return Integer.compare(lengthA, lengthB);
    }

    /**
     * Copies state with a new value and velocity, where mask bit 1 keeps the current value and bit
     * 2 keeps the current velocity instead of the arguments. The converter, both times and running
     * carry over unchanged.
     */
    public static AnimatedValueState copySpec(AnimatedValueState state, float value, float velocity, int mask) {
        if ((mask & 1) != 0) {
            value = ((Number) state.valueState.getValue()).floatValue();
        }
        if ((mask & 2) != 0) {
            velocity = ((SmoothingPath) state.velocity).value;
        }
        return new AnimatedValueState(state.converter, Float.valueOf(value), new SmoothingPath(velocity), state.lastFrameTime, state.finishedTime, state.running);
    }

    /**
     * Builds a bar padding pixels wide at the start edge of the line containing offset, or of
     * RoundRect.e when there is no layout data. The new edges go to RoundRect.b together with
     * those bounds.
     */
    public static final RoundRect computeBounds(LayoutScope layoutScope, int offset, final TextLayoutInfo textLayoutResult, TextLayoutData textLayoutData, boolean rightToLeft, int width) {
        RoundRect bounds;
        if (textLayoutData != null) {
            bounds = textLayoutData.lineBounds(textLayoutResult.layout.lineOf(offset));
        } else {
            bounds = RoundRect.e;
        }
        int padding = layoutScope.toPixels(2.0f);
        float left = bounds.a;
        float right;
        // Right-to-left mirrors the left edge across width: with left 30, width 200 and padding 4,
        // the bar spans 166 to 170, while left-to-right gives 30 to 34.
        if (rightToLeft) {
            right = width - left;
            left = right - padding;
        } else {
            right = left + padding;
        }
        return RoundRect.b(bounds, left, right, 0.0f, 10);
    }

    /**
     * Walks the child chain below the node in subscription2 and returns the first node whose kinds
     * shares a bit with i.
     */
    public static final ModifierNode findNodeWithFlag(Subscription2 subscription2, int i) {
        ModifierNode first = ((ModifierNode) subscription2).node.child;
        // If the first child's aggregateKinds has no bit of i, the search returns null without
        // walking the chain.
        if (first == null || (first.aggregateKinds & i) == 0) {
            return null;
        }
        for (ModifierNode current = first; current != null; current = current.child) {
            int kinds = current.kinds;
            // A node with bit 2 in kinds ends the search with null. This check runs before the
            // match test, so such a node is never returned, even when i includes 2.
            if ((kinds & 2) != 0) {
                return null;
            }
            if ((kinds & i) != 0) {
                return current;
            }
        }
        return null;
    }

    /**
     * Sorts indices[first..last], both ends inclusive, in place by compareSuffixes using
     * quicksort. An empty or one-element range returns at once.
     */
    public static void sortIndices(int[] indices, FlatBufferTable2 table, TrieNode[] nodes, MetadataTable metadataTableA, MetadataTable metadataTableB, int first, int last) {
        if (first >= last) {
            return;
        }
        // The unsigned shift gives the right midpoint even when first + last exceeds
        // Integer.MAX_VALUE.
        int middle = (first + last) >>> 1;
        // These three compare-and-swaps put the first, middle and last entries in order, so the
        // middle holds their median, which is then swapped to last as the pivot.
        if (compareSuffixes(indices[middle], indices[first], table, nodes, metadataTableA, metadataTableB) < 0) {
            int swap = indices[first];
            indices[first] = indices[middle];
            indices[middle] = swap;
        }
        if (compareSuffixes(indices[last], indices[first], table, nodes, metadataTableA, metadataTableB) < 0) {
            int swap = indices[first];
            indices[first] = indices[last];
            indices[last] = swap;
        }
        if (compareSuffixes(indices[last], indices[middle], table, nodes, metadataTableA, metadataTableB) < 0) {
            int swap = indices[middle];
            indices[middle] = indices[last];
            indices[last] = swap;
        }
        int pivot = indices[middle];
        indices[middle] = indices[last];
        indices[last] = pivot;
        int store = first - 1;
        for (int k = first; k < last; k++) {
            if (compareSuffixes(indices[k], pivot, table, nodes, metadataTableA, metadataTableB) < 0) {
                store++;
                int swap = indices[store];
                indices[store] = indices[k];
                indices[k] = swap;
            }
        }
        // Placing the pivot just after the entries smaller than it fixes its final position. The
        // two recursive calls then sort the ranges on each side of it.
        int swap = indices[store + 1];
        indices[store + 1] = indices[last];
        indices[last] = swap;
        int pivotIndex = store + 1;
        sortIndices(indices, table, nodes, metadataTableA, metadataTableB, first, pivotIndex - 1);
        sortIndices(indices, table, nodes, metadataTableA, metadataTableB, pivotIndex + 1, last);
    }
}
