/*
 * Packs many small two-argument lambdas into one Function2, where the byte kind fixed at
 * construction picks the branch invoke runs and state is the one holder each branch reads or
 * writes. Most branches are composable bodies that get a Composer and an Integer changed mask.
 * Each such branch either skips to its group end or emits UI driven by the state value: selection
 * marks, spinners, badge dots, a count, a title or a list of member rows. Cases 1 and 14 instead
 * take two PixelRects and store an origin derived from their overlap. Case 15 takes a String and a
 * Float, stores the Float and logs an analytics event. The arguments passed in must match the
 * types the chosen branch casts to, or invoke throws ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode;
import android.content.Context;
import android.os.Bundle;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.mixin.android.R;
import one.mixin.android.vo.User;

/**
 * Both fields are final and set once, so a given instance always runs the same branch against the
 * same holder.
 */
public final class ComposeLambda6 implements Function2 {
    /**
     * Branch selector: bytes 0 to 19 have their own case and every other byte falls to the default
     * member-row branch.
     */
    public final byte kind;
    /**
     * The value type it must hold depends on kind: a composable Function2, a Boolean, a Number, a
     * List, a MemberGroup, a PackedOrigin or a Float.
     */
    public final StateHolder state;

    public ComposeLambda6(StateHolder state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    /**
     * obj and obj2 are a Composer and an Integer changed mask for composable branches, two
     * PixelRects for cases 1 and 14, and a String and a Float for case 15. Every branch returns
     * Unit.INSTANCE.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
        // Starting vertical fraction for cases 1 and 14. It stays 0 when those cases assign
        // nothing, such as when the second rect starts at or below the first rect's bottom or has
        // zero height.
        float fractionY = 0.0F;
        // Compose returns this sentinel from rememberedValue while a slot holds nothing yet; cases
        // 0 and 16 compare against it to build their semantics block only once.
        SentinelValue empty = RememberSentinel.EMPTY;
        // Node factory handed to createNode when a branch inserts a new layout node rather than
        // reusing one.
        Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
        // Base of every modifier chain built below, so sizes, alignment and clips start from an
        // empty chain.
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        boolean trueValue = true;
        boolean falseValue = false;
        StateHolder state = this.state;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // The low bit and the changed & 3 != 2 test feed the skip decision. When
                    // shouldExecute returns false, skipToGroupEnd keeps the content emitted
                    // earlier instead of running the body again.
                    if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
                        // On first composition this is the sentinel, so a PropertyLambdas of kind
                        // 21 is created and stored. Later recompositions get the same instance
                        // back, so the semantics block keeps its identity.
                        Object block = composer.rememberedValue();
                        if (block == empty) {
                            block = new PropertyLambdas((byte) 21);
                            composer.updateRememberedValue(block);
                        }
                        // The content is the composable held in state, wrapped in a semantics
                        // modifier built from the remembered block with false as its second
                        // argument.
                        ContentContainers.wrap(SemanticsModifiers.semantics(modifier, false, (Function1) block),
                                (Function2) state.getValue(), composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    PixelRect firstAnchor = (PixelRect) obj;
                    PixelRect secondAnchor = (PixelRect) obj2;
                    int left2 = secondAnchor.left;
                    int bottom2 = secondAnchor.bottom;
                    int right2 = secondAnchor.right;
                    int top2 = secondAnchor.top;
                    int right1 = firstAnchor.right;
                    int top1 = firstAnchor.top;
                    int bottom1 = firstAnchor.bottom;
                    int left1 = firstAnchor.left;
                    // pivot fractions of the overlap centre inside the second rect
                    float fractionX;
                    // Horizontally the fraction is 0 when the second rect starts at or past the
                    // first's right edge, and 1 when it ends at or before the first's left edge.
                    // Otherwise it is the overlap midpoint, measured from left2, as a share of the
                    // second rect's width.
                    if (left2 < right1) {
                        if (right2 <= left1) {
                            fractionX = 1.0F;
                        } else if (secondAnchor.width() != 0) {
                            int max = Math.max(left1, left2);
                            // Integer division runs before the float cast. With the first rect
                            // spanning 0..100 and the second 50..150: max is 50, min is 100, (100
                            // + 50) / 2 = 75, 75 - 50 = 25, and 25 / 100 = 0.25. An odd sum loses
                            // its half.
                            fractionX = (float) ((Math.min(firstAnchor.right, right2) + max) / 2 - left2) / secondAnchor.width();
                        } else {
                            // A zero width would divide by zero, so the fraction falls back to 0.
                            fractionX = 0.0F;
                        }
                    } else {
                        fractionX = 0.0F;
                    }
                    // The vertical fraction uses the same rule on top and bottom edges. Its
                    // zero-height case assigns nothing and keeps the 0 set at the start of invoke.
                    if (top2 < bottom1) {
                        if (bottom2 <= top1) {
                            fractionY = 1.0F;
                        } else if (secondAnchor.height() != 0) {
                            int max = Math.max(top1, top2);
                            fractionY = (float) ((Math.min(bottom1, bottom2) + max) / 2 - top2) / secondAnchor.height();
                        }
                    }
                    // Both fractions are combined into one long by OriginPacking.pack, wrapped in
                    // a PackedOrigin and written to state, replacing any earlier origin.
                    long origin = OriginPacking.pack(fractionX, fractionY);
                    state.setValue(new PackedOrigin(origin));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // The ternary yields the same boolean as the plain test used in other
                    // branches.
                    if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2 ? true : falseValue)) {
                        // The cast fails unless state holds a Boolean; its value decides whether
                        // the mark is drawn as selected.
                        boolean selected = (Boolean) state.getValue();
                        LocalKey colorsKey = ThemeDefaults.defaultTheme;
                        // Theme colors come from the composition local. Primary and secondary are
                        // each passed twice to radioColors, with the local read again for each
                        // second copy.
                        long primary = ((ThemeColors) composer.consume(colorsKey)).primary;
                        long secondary = ((ThemeColors) composer.consume(colorsKey)).secondary;
                        SelectionMark.draw(selected, null, false, UiDefaults.radioColors(primary,
                                ((ThemeColors) composer.consume(colorsKey)).primary, secondary,
                                ((ThemeColors) composer.consume(colorsKey)).secondary, composer, 996), composer, 48);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
                        // The content is anchored at the top start, and the policy's boolean
                        // argument is false.
                        androidx.compose.ui.layout.MeasurePolicy policy = Spacers.measurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                        int keyHash = composer.getCompoundKeyHash();
                        LocalsMap locals = composer.getCurrentCompositionLocalMap();
                        // Key hash, current locals and the materialized modifier are all captured
                        // before the node starts, so they belong to this call site.
                        ModifierChain materialized = ModifierMaterializer.materialize(composer, modifier);
                        ComposeUiNode.Companion.getClass();
                        // A fresh node is created only while the composer is inserting. On
                        // recomposition the existing node is reused and only its properties are
                        // updated.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        // Measure policy, locals and key hash are set first, then sync runs, then
                        // the modifier is set. The other node-emitting branches follow the same
                        // order.
                        NodeUpdater.set(composer, policy, ComposeKeys.SET_MEASURE_POLICY);
                        NodeUpdater.set(composer, locals, ComposeKeys.SET_LOCALS);
                        NodeUpdater.set(composer, keyHash, ComposeKeys.SET_KEY_HASH);
                        NodeUpdater.sync(composer);
                        NodeUpdater.set(composer, materialized, ComposeKeys.SET_MODIFIER);
                        // The icon is emitted before the optional dot, so both become children of
                        // the same node in that order.
                        IconView.icon(PainterResources.painterResource(2131231580, 0, composer), null, null,
                                ((ThemeColors) composer.consume(ThemeDefaults.defaultTheme)).iconTint, composer, 56, 4);
                        // the red dot is drawn while the flag is off
                        if (!(Boolean) state.getValue()) {
                            // Each branch has its own replace-group key, and the else branch emits
                            // an empty group. Toggling the flag then swaps one group for the other
                            // instead of misaligning the slots that follow.
                            composer.startReplaceGroup(368758156);
                            // The dot is 6 units square, aligned to the box's top end, filled red
                            // and clipped to a circle.
                            BoxLayout.box(BackgroundModifiers.background(SizeModifiers.size(boxScope.align(modifier, androidx.compose.ui.Alignment.Companion.getTopEnd()), 6.0F),
                                    Palette.RED, ClipShapes.CIRCLE), composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(369110843);
                            composer.endReplaceGroup();
                        }
                        // Closes the node opened by startReusableNode; everything emitted since is
                        // its content.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
                        androidx.compose.ui.layout.MeasurePolicy policy = Spacers.measurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                        int keyHash = composer.getCompoundKeyHash();
                        LocalsMap locals = composer.getCurrentCompositionLocalMap();
                        ModifierChain materialized = ModifierMaterializer.materialize(composer, modifier);
                        ComposeUiNode.Companion.getClass();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, policy, ComposeKeys.SET_MEASURE_POLICY);
                        NodeUpdater.set(composer, locals, ComposeKeys.SET_LOCALS);
                        NodeUpdater.set(composer, keyHash, ComposeKeys.SET_KEY_HASH);
                        NodeUpdater.sync(composer);
                        NodeUpdater.set(composer, materialized, ComposeKeys.SET_MODIFIER);
                        // Same node and dot as case 3, but the icon gets a content description
                        // from the sharemore string and different trailing arguments.
                        IconView.icon(PainterResources.painterResource(2131231944, 0, composer), Strings.resource(R.string.sharemore, composer), null,
                                ((ThemeColors) composer.consume(ThemeDefaults.defaultTheme)).iconTint, composer, 8, 4);
                        // As in case 3, the dot appears only while the Boolean state is false.
                        if (!(Boolean) state.getValue()) {
                            composer.startReplaceGroup(-2000733245);
                            BoxLayout.box(BackgroundModifiers.background(SizeModifiers.size(boxScope.align(modifier, androidx.compose.ui.Alignment.Companion.getTopEnd()), 6.0F),
                                    Palette.RED, ClipShapes.CIRCLE), composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-2000380558);
                            composer.endReplaceGroup();
                        }
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
                        Collection list = (List) state.getValue();
                        // Null and empty lists both go to the else branch, which shows the
                        // incomplete-display message instead of a count.
                        if (list != null && !list.isEmpty()) {
                            composer.startReplaceGroup(-1148597081);
                            List items = (List) state.getValue();
                            // A three-item list shows "3". State is read again here, so the count
                            // comes from the list held at this point.
                            TextComposables.text(String.valueOf(items.size()), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                    null, null, composer, 0, 0, 131070);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1148689027);
                            TextComposables.text(Strings.resource(R.string.The_display_may_be_incomplete, composer), null, 0L, 0L, null,
                                    null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2 ? true : falseValue)) {
                        // Same selection mark as case 2, driven by this instance's own Boolean
                        // state.
                        boolean selected = (Boolean) state.getValue();
                        LocalKey colorsKey = ThemeDefaults.defaultTheme;
                        long primary = ((ThemeColors) composer.consume(colorsKey)).primary;
                        long secondary = ((ThemeColors) composer.consume(colorsKey)).secondary;
                        SelectionMark.draw(selected, null, false, UiDefaults.radioColors(primary,
                                ((ThemeColors) composer.consume(colorsKey)).primary, secondary,
                                ((ThemeColors) composer.consume(colorsKey)).secondary, composer, 996), composer, 48);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
                        // The Number state acts as an index where -1 means nothing is chosen. -1
                        // draws the mark unselected; any other value, 0 included, draws it
                        // selected.
                        boolean selected = ((Number) state.getValue()).intValue() == -1 ? false : trueValue;
                        LocalKey colorsKey = ThemeDefaults.defaultTheme;
                        long primary = ((ThemeColors) composer.consume(colorsKey)).primary;
                        long secondary = ((ThemeColors) composer.consume(colorsKey)).secondary;
                        SelectionMark.draw(selected, null, false, UiDefaults.radioColors(primary,
                                ((ThemeColors) composer.consume(colorsKey)).primary, secondary,
                                ((ThemeColors) composer.consume(colorsKey)).secondary, composer, 996), composer, 48);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2 ? true : falseValue)) {
                        boolean selected = (Boolean) state.getValue();
                        LocalKey colorsKey = ThemeDefaults.defaultTheme;
                        long primary = ((ThemeColors) composer.consume(colorsKey)).primary;
                        long secondary = ((ThemeColors) composer.consume(colorsKey)).secondary;
                        SelectionMark.draw(selected, null, false, UiDefaults.radioColors(primary,
                                ((ThemeColors) composer.consume(colorsKey)).primary, secondary,
                                ((ThemeColors) composer.consume(colorsKey)).secondary, composer, 996), composer, 48);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2 ? true : falseValue)) {
                        boolean selected = (Boolean) state.getValue();
                        LocalKey colorsKey = ThemeDefaults.defaultTheme;
                        long primary = ((ThemeColors) composer.consume(colorsKey)).primary;
                        long secondary = ((ThemeColors) composer.consume(colorsKey)).secondary;
                        SelectionMark.draw(selected, null, false, UiDefaults.radioColors(primary,
                                ((ThemeColors) composer.consume(colorsKey)).primary, secondary,
                                ((ThemeColors) composer.consume(colorsKey)).secondary, composer, 996), composer, 48);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2 ? true : falseValue)) {
                        boolean selected = (Boolean) state.getValue();
                        LocalKey colorsKey = ThemeDefaults.defaultTheme;
                        long primary = ((ThemeColors) composer.consume(colorsKey)).primary;
                        long secondary = ((ThemeColors) composer.consume(colorsKey)).secondary;
                        SelectionMark.draw(selected, null, false, UiDefaults.radioColors(primary,
                                ((ThemeColors) composer.consume(colorsKey)).primary, secondary,
                                ((ThemeColors) composer.consume(colorsKey)).secondary, composer, 996), composer, 48);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2 ? true : falseValue)) {
                        boolean selected = (Boolean) state.getValue();
                        LocalKey colorsKey = ThemeDefaults.defaultTheme;
                        long primary = ((ThemeColors) composer.consume(colorsKey)).primary;
                        long secondary = ((ThemeColors) composer.consume(colorsKey)).secondary;
                        SelectionMark.draw(selected, null, false, UiDefaults.radioColors(primary,
                                ((ThemeColors) composer.consume(colorsKey)).primary, secondary,
                                ((ThemeColors) composer.consume(colorsKey)).secondary, composer, 996), composer, 48);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
                        // The spinner shows only while the Boolean state is true. The false branch
                        // emits an empty replace group so the group structure stays matched.
                        if ((Boolean) state.getValue()) {
                            composer.startReplaceGroup(965091556);
                            // The spinner is 24 units square with 4 units of padding, tinted with
                            // the theme primary and given 2.0F as its next argument.
                            ProgressIndicators.circular(PaddingModifiers.padding(SizeModifiers.size(modifier, 24.0F), 4.0F),
                                    ((ThemeColors) composer.consume(ThemeDefaults.defaultTheme)).primary, 2.0F, 0L, 0, composer, 390, 24);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(965400998);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
                        // Same conditional spinner as case 12, under its own group keys.
                        if ((Boolean) state.getValue()) {
                            composer.startReplaceGroup(1611585679);
                            ProgressIndicators.circular(PaddingModifiers.padding(SizeModifiers.size(modifier, 24.0F), 4.0F),
                                    ((ThemeColors) composer.consume(ThemeDefaults.defaultTheme)).primary, 2.0F, 0L, 0, composer, 390, 24);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1611895121);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    PixelRect firstAnchor = (PixelRect) obj;
                    PixelRect secondAnchor = (PixelRect) obj2;
                    int left2 = secondAnchor.left;
                    int bottom2 = secondAnchor.bottom;
                    int right2 = secondAnchor.right;
                    int top2 = secondAnchor.top;
                    int right1 = firstAnchor.right;
                    int top1 = firstAnchor.top;
                    int bottom1 = firstAnchor.bottom;
                    int left1 = firstAnchor.left;
                    float fractionX;
                    // Same overlap-origin computation as case 1, with right1 read from a local
                    // rather than firstAnchor.right; the value is the same.
                    if (left2 < right1) {
                        if (right2 <= left1) {
                            fractionX = 1.0F;
                        } else if (secondAnchor.width() != 0) {
                            int max = Math.max(left1, left2);
                            fractionX = (float) ((Math.min(right1, right2) + max) / 2 - left2) / secondAnchor.width();
                        } else {
                            fractionX = 0.0F;
                        }
                    } else {
                        fractionX = 0.0F;
                    }
                    if (top2 < bottom1) {
                        if (bottom2 <= top1) {
                            fractionY = 1.0F;
                        } else if (secondAnchor.height() != 0) {
                            int max = Math.max(top1, top2);
                            fractionY = (float) ((Math.min(bottom1, bottom2) + max) / 2 - top2) / secondAnchor.height();
                        }
                    }
                    long origin = OriginPacking.pack(fractionX, fractionY);
                    state.setValue(new PackedOrigin(origin));
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    String type = (String) obj;
                    Float percent = (Float) obj2;
                    // The Float is stored before logging, so the state update has already happened
                    // when the event is sent.
                    state.setValue(percent);
                    AnalyticsTracker analyticsTracker = Analytics.TRACKER;
                    // The bundle carries the first argument, the String, under the key "percent".
                    Bundle bundle = Bundles.of("percent", type);
                    Unit unit = Unit.INSTANCE;
                    Analytics.logEvent("trade_spot_price_percent", bundle);
                    return unit;
                }
            case 16:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
                        // Same remember-once pattern as case 0, here holding a SemanticsLambdas of
                        // kind 24.
                        Object block = composer.rememberedValue();
                        if (block == empty) {
                            block = new SemanticsLambdas((byte) 24);
                            composer.updateRememberedValue(block);
                        }
                        ModifierChain semanticsModifier = SemanticsModifiers.semantics(modifier, false, (Function1) block);
                        androidx.compose.ui.layout.MeasurePolicy policy = Spacers.measurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                        int keyHash = composer.getCompoundKeyHash();
                        LocalsMap locals = composer.getCurrentCompositionLocalMap();
                        // Unlike cases 3 and 4, the node's modifier carries the semantics block
                        // rather than the bare base modifier.
                        ModifierChain materialized = ModifierMaterializer.materialize(composer, semanticsModifier);
                        ComposeUiNode.Companion.getClass();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, policy, ComposeKeys.SET_MEASURE_POLICY);
                        NodeUpdater.set(composer, locals, ComposeKeys.SET_LOCALS);
                        NodeUpdater.set(composer, keyHash, ComposeKeys.SET_KEY_HASH);
                        NodeUpdater.sync(composer);
                        NodeUpdater.set(composer, materialized, ComposeKeys.SET_MODIFIER);
                        ((Function2) state.getValue()).invoke(composer, 0);
                        // The node is closed here, after the state's composable ran with a zero
                        // mask, so that composable's output forms this node's content.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
                        // Same conditional spinner as case 12, under its own group keys.
                        if ((Boolean) state.getValue()) {
                            composer.startReplaceGroup(-1931292227);
                            ProgressIndicators.circular(PaddingModifiers.padding(SizeModifiers.size(modifier, 24.0F), 4.0F),
                                    ((ThemeColors) composer.consume(ThemeDefaults.defaultTheme)).primary, 2.0F, 0L, 0, composer, 390, 24);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1930982785);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
                        // Same conditional spinner as case 12, under its own group keys.
                        if ((Boolean) state.getValue()) {
                            composer.startReplaceGroup(607127763);
                            ProgressIndicators.circular(PaddingModifiers.padding(SizeModifiers.size(modifier, 24.0F), 4.0F),
                                    ((ThemeColors) composer.consume(ThemeDefaults.defaultTheme)).primary, 2.0F, 0L, 0, composer, 390, 24);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(607437205);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2 ? true : falseValue)) {
                        String title = ((MemberGroup) state.getValue()).title;
                        // A null title is shown as an empty string, so the text call never gets
                        // null.
                        String str = title == null ? "" : title;
                        long fontSize = SpUnits.sp(16);
                        // White text at 16 sp.
                        TextComposables.text(str, null, Palette.WHITE, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                                composer, 3456, 0, 131058);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Reached for kind 20 and for any other byte not listed above.
            default:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
                        Iterable members = ((MemberGroup) state.getValue()).members;
                        // A null member list emits an empty group and no rows. An empty list
                        // enters the else branch and its loop emits no rows either.
                        if (members == null) {
                            composer.startReplaceGroup(585988829);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(585988830);
                            // one row per user: avatar, spacer and "name (number)"
                            for (User user : (Iterable<User>) members) {
                                androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                                // Row children are laid out from the start edge and centred
                                // vertically.
                                androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowLayoutProvider.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
                                int keyHash = composer.getCompoundKeyHash();
                                LocalsMap locals = composer.getCurrentCompositionLocalMap();
                                ModifierChain materialized = ModifierMaterializer.materialize(composer, modifier);
                                ComposeUiNode.Companion.getClass();
                                // Each user gets its own reusable row node, created while
                                // inserting and reused on recomposition.
                                composer.startReusableNode();
                                if (composer.getInserting()) {
                                    composer.createNode(nodeConstructor);
                                } else {
                                    composer.useNode();
                                }
                                NodeUpdater.set(composer, rowPolicy, ComposeKeys.SET_MEASURE_POLICY);
                                NodeUpdater.set(composer, locals, ComposeKeys.SET_LOCALS);
                                NodeUpdater.set(composer, keyHash, ComposeKeys.SET_KEY_HASH);
                                NodeUpdater.sync(composer);
                                NodeUpdater.set(composer, materialized, ComposeKeys.SET_MODIFIER);
                                // The image request is built with the Context from the composition
                                // local and uses the user's avatar URL as its data.
                                ImageRequestBuilder builder = new ImageRequestBuilder((Context) composer.consume(AlignmentHolder.CONTEXT));
                                builder.data = user.getAvatarUrl();
                                // The avatar is clipped to an 18 by 18 circle.
                                RemoteImages.image(builder.build(), 2131231619,
                                        Clipping.clip(SizeModifiers.height(SizeModifiers.width(modifier, 18.0F), 18.0F), ClipShapes.CIRCLE), null,
                                        composer, 0, 8);
                                // A 4-unit wide spacer separates the avatar from the label.
                                LoadingIndicator.spacer(composer, SizeModifiers.width(modifier, 4.0F));
                                // Label format: a full name "A" with identity number "1" gives "A
                                // (1)".
                                String label = TextJoiner.join(user.getFullName(), " (", user.getIdentityNumber(), ")");
                                long fontSize = SpUnits.sp(16);
                                TextComposables.text(label, null, Palette.WHITE, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                        null, composer, 3456, 0, 131058);
                                // Closes this user's row before the next iteration opens another.
                                composer.endNode();
                            }
                            // Ends the one replace group that wraps every row.
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
