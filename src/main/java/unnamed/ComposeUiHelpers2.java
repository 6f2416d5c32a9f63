/*
 * Compose helpers for a details screen: composables that lay out a labelled detail section, draw
 * remote images with placeholder and error painters taken from a resource or a bitmap, and host a
 * token detail page inside a scaffold, plus a parser that turns a map of discard rules into a
 * DiscardRuleSet. Each composable opens a restart group and builds a dirty bit set from the
 * arguments the composer reports as changed. It then runs its body or skips to the group end, and
 * finally registers a restart object holding its arguments so the composer can call it again.
 * DetailInfoSection draws its icon through ResourcePlaceholderImage, and the image helpers hand
 * their painters to PlanIcons.b or ByteStyleHolder.a. The two Modifier helpers wrap their
 * arguments in new element objects passed to the given modifier.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import one.mixin.android.db.web3.vo.Web3TokenItem;
import one.mixin.android.vo.safe.TokenItem;

public abstract class ComposeUiHelpers2 {
    public static final void DetailInfoSection(final String title, final String iconUrl, final String value, final int labelRes, final String extra, ji composer, final int changed) {
        // Calling getClass() on title throws NullPointerException when title is null, so a null
        // title fails before any group is opened; extra is allowed to be null and is handled
        // further down.
        title.getClass();
        composer.startRestartGroup(-986302094);
        // Each argument owns a pair of dirty bits in its own slot: the higher value (4, 32, 256,
        // 2048) means the composer saw a new value and the lower value (2, 16, 128, 1024) means it
        // did not. For example, if only value changed, the slot for value holds 256 and the slots
        // for title, iconUrl and labelRes hold 2, 16 and 1024.
        int dirty = (composer.changed(title) ? 4 : 2) | changed | (composer.changed(iconUrl) ? 32 : 16) | (composer.changed(value) ? 256 : 128) | (composer.changed(labelRes) ? 2048 : 1024);
        // extra is compared only when the caller's changed word has no bits in the slot for extra;
        // otherwise the caller's own bits for that slot are trusted as they are.
        if ((changed & 24576) == 0) {
            dirty |= composer.changed(extra) ? 16384 : 8192;
        }
        // 9363 keeps bit 0 and the low bit of each of the five slots (2, 16, 128, 1024, 8192). The
        // second argument is false only when all five low bits are set and bit 0 is clear;
        // otherwise composer.skipToGroupEnd() runs instead of the body.
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 9363) != 9362)) {
            Modifier modifierBuilder = Modifier.Companion;
            // The outer column node uses this modifier, which has a 1.0 argument and paddings of 8
            // and 10. Every row below is a child of this column until the final endNode at the end
            // of the body.
            Modifier paddedModifier = PaddingModifiers.r(LayoutModifiers.c(modifierBuilder, 1.0f), 8.0f, 10.0f);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(new ScrollConfig(16.0f, true, new SpacingAdjuster((byte) 10)), ComposeEnumHelper.v1, composer, 6);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            ComposeNode locals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposerHelper.changed(composer, paddedModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            // Every layout node below follows the same protocol: startReusableNode, then
            // createNode on first insertion or useNode when reusing, then measure policy, locals,
            // compound key hash and modifier, then the children, then endNode. Each start must be
            // matched by an endNode, or the node tree would be unbalanced.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdater.e(composer, columnPolicy, ComposeKeys.x);
            NodeUpdater.e(composer, locals, ComposeKeys.w);
            NodeUpdater.e(composer, Integer.valueOf(hashCode), ComposeKeys.y);
            NodeUpdater.d(composer);
            NodeUpdater.e(composer, columnModifier, ComposeKeys.v);
            // First row: the resource label in colour d, a LoadingIndicator.c call with a weight-1
            // fill modifier, the 18-unit clipped icon, another LoadingIndicator.c call with a
            // 4-unit modifier, and then the title in colour e.
            ArrangementTop arrangementTop = Arrangements.a;
            SizeValue2 firstRowAlignment = ComposeEnumHelper.b0;
            androidx.compose.ui.layout.MeasurePolicy firstRowPolicy = RowLayoutProvider.a(arrangementTop, firstRowAlignment, composer, 48);
            int hashCode2 = Long.hashCode(composer.getCompoundKeyHash());
            ComposeNode locals2 = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposerHelper.changed(composer, modifierBuilder);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdater.e(composer, firstRowPolicy, ComposeKeys.x);
            NodeUpdater.e(composer, locals2, ComposeKeys.w);
            ComposerHelper.set(composer, hashCode2, ComposeKeys.y);
            NodeUpdater.e(composer, rowModifier, ComposeKeys.v);
            TextComposables.text(StringResources.b(2132019506, composer), null, ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).d, SpUnits.f(14), null, null, 0L, null, SpUnits.f(17), 0, false, 0, 0, null, null, composer, 3072, 6, 130034);
            LoadingIndicator.c(composer, new LayoutWeightElement(1.0f, true));
            // (dirty >> 3) & 14 moves the bits of iconUrl (bits 4 to 6) down to the callee's first
            // slot. For example, a changed iconUrl sets 32, which becomes 4. defaults 8 makes the
            // callee fall back to its default shape.
            ResourcePlaceholderImage(iconUrl, 2131231619, BackgroundModifiers.c(LayoutModifiers.k(modifierBuilder, 18.0f), ClipShapes.a), null, composer, (dirty >> 3) & 14, 8);
            LoadingIndicator.c(composer, LayoutModifiers.o(modifierBuilder, 4.0f));
            // Because title is already in the first slot, (dirty & 14) forwards its bits
            // unchanged, and they are combined with the fixed 3072.
            TextComposables.text(title, null, ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).e, SpUnits.f(14), null, null, 0L, null, SpUnits.f(17), 0, false, 0, 0, null, null, composer, (dirty & 14) | 3072, 6, 130034);
            composer.endNode();
            // Second row: a fixed resource label, then value with an extra modifier from
            // BundleFactory.f. The bits of value sit at 7 to 9, so (dirty >> 6) & 14 moves them
            // into the text's first slot.
            androidx.compose.ui.layout.MeasurePolicy secondRowPolicy = RowLayoutProvider.a(arrangementTop, ComposeEnumHelper.Z, composer, 48);
            int hashCode3 = Long.hashCode(composer.getCompoundKeyHash());
            ComposeNode locals3 = composer.getCurrentCompositionLocalMap();
            Modifier secondRowModifier = ComposerHelper.changed(composer, modifierBuilder);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdater.e(composer, secondRowPolicy, ComposeKeys.x);
            NodeUpdater.e(composer, locals3, ComposeKeys.w);
            ComposerHelper.set(composer, hashCode3, ComposeKeys.y);
            NodeUpdater.e(composer, secondRowModifier, ComposeKeys.v);
            TextComposables.text(StringResources.b(2132017195, composer), null, ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).d, SpUnits.f(14), null, null, 0L, null, SpUnits.f(17), 0, false, 0, 0, null, null, composer, 3072, 6, 130034);
            TextComposables.text(value, BundleFactory.f(modifierBuilder, 68.0f, composer, 1.0f, true), ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).e, SpUnits.f(14), null, null, 0L, Integer.valueOf(6), SpUnits.f(17), 0, false, 0, 0, null, null, composer, (dirty >> 6) & 14 | 3072, 6, 129520);
            composer.endNode();
            // The extra row is shown only when extra is non-null and not blank. Each branch opens
            // a replace group with its own key, so the composer keeps the two tree shapes apart
            // when extra switches between blank and set.
            if (extra == null || StringsKt.isBlank(extra)) {
                composer.startReplaceGroup(1964776570);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1964292226);
                androidx.compose.ui.layout.MeasurePolicy extraRowPolicy = RowLayoutProvider.a(arrangementTop, ComposeEnumHelper.Z, composer, 48);
                int hashCode4 = Long.hashCode(composer.getCompoundKeyHash());
                ComposeNode locals4 = composer.getCurrentCompositionLocalMap();
                Modifier extraRowModifier = ComposerHelper.changed(composer, modifierBuilder);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
                } else {
                    composer.useNode();
                }
                NodeUpdater.e(composer, extraRowPolicy, ComposeKeys.x);
                NodeUpdater.e(composer, locals4, ComposeKeys.w);
                ComposerHelper.set(composer, hashCode4, ComposeKeys.y);
                NodeUpdater.e(composer, extraRowModifier, ComposeKeys.v);
                // labelRes is the label of this row, so it shows on screen only when extra is
                // present. The bits of extra at 13 to 15 are shifted down by 12 into the first
                // slot of the text call.
                TextComposables.text(StringResources.b(labelRes, composer), null, ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).d, SpUnits.f(14), null, null, 0L, null, SpUnits.f(17), 0, false, 0, 0, null, null, composer, 3072, 6, 130034);
                LayoutWeightElement spacingValue = BundleFactory.f(modifierBuilder, 10.0f, composer, 1.0f, true);
                long color = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).e;
                long fontSize = SpUnits.f(14);
                long lineHeight = SpUnits.f(17);
                TextComposables.text(extra, spacingValue, color, fontSize, null, null, 0L, Integer.valueOf(6), lineHeight, 0, false, 0, 0, null, null, composer, ((dirty >> 12) & 14) | 3072, 6, 129520);
                composer.endNode();
                composer.endReplaceGroup();
            }
            // Closes the outer column node that was opened first, after all its rows have been
            // ended.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // The restart object gets the original arguments and changed, not dirty. Nothing is stored
        // when composer.endRestartGroup() returns null.
        snf scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new DetailInfoSectionRestart(labelRes, changed, title, iconUrl, value, extra);
        }
    }

    /**
     * Draws imageSource through PlanIcons.b, using the same resource painter as both placeholder
     * and error. Bit 8 of defaults means shape was omitted; in that case 3072 fills the shape slot
     * so shape never holds back skipping, and DefaultInstances2.b is used. The body is skipped
     * only when bits 2, 16, 128 and 1024 are all set and bit 0 is clear (mask 1171 against 1170).
     */
    public static final void SourceImage(final ImageSource imageSource, final int placeholderRes, final Modifier modifier2, ShapeSpec2 shapeSpec2, ji composer, final int changed, final int defaults) {
        // modifier2 must be non-null, because getClass() throws NullPointerException otherwise.
        modifier2.getClass();
        composer.startRestartGroup(-1203166227);
        int dirty = (composer.changedInstance(imageSource) ? 4 : 2) | changed | (composer.changed(placeholderRes) ? 32 : 16);
        if ((changed & 384) == 0) {
            dirty |= composer.changed(modifier2) ? 256 : 128;
        }
        int shapeDefaulted = defaults & 8;
        if (shapeDefaulted != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.changed(shapeSpec2) ? 2048 : 1024;
        }
        ShapeSpec2 shape;
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 1171) != 1170)) {
            if (shapeDefaulted != 0) {
                shape = DefaultInstances2.b;
            } else {
                shape = shapeSpec2;
            }
            // The bits of placeholderRes (16 or 32) shifted right by 3 become 2 or 4, which is the
            // first-slot form passed with the resource id to PainterResources.d.
            int painterFlags = (dirty >> 3) & 14;
            // (dirty >> 9) & 14 moves the shape bits (10 to 12) down to the first slot of the
            // callee's second flag word.
            PlanIcons.b(imageSource, modifier2, PainterResources.d(placeholderRes, painterFlags, composer), PainterResources.d(placeholderRes, painterFlags, composer), null, shape, null, composer, (dirty & 14) | 48 | (896 & dirty) | 36864, (dirty >> 9) & 14, 31712);
        } else {
            composer.skipToGroupEnd();
            // On a skip the caller's shapeSpec2 is kept, so the restart object stores the caller's
            // value together with defaults, and the default shape is chosen again on the next run.
            shape = shapeSpec2;
        }
        snf scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new DispatchFunction(imageSource, placeholderRes, modifier2, shape, changed, defaults, (byte) 1);
        }
    }

    public static final void BitmapPlaceholderImage(final String url, final Bitmap bitmap, final Modifier modifier2, final ShapeSpec2 shapeSpec2, ji composer, final int changed) {
        modifier2.getClass();
        composer.startRestartGroup(305347502);
        int dirty = changed | (composer.changed(url) ? 4 : 2) | (composer.changedInstance(bitmap) ? 32 : 16) | (composer.changed(modifier2) ? 256 : 128);
        // Only url, bitmap and modifier2 are compared here; shapeSpec2 is passed straight to
        // PlanIcons.b and to the restart object.
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 1171) != 1170)) {
            BitmapImage placeholder;
            BitmapImage error;
            // A null bitmap still opens and closes two empty replace groups, whose keys are one
            // less than those of the non-null branch. This keeps the slot layout balanced when
            // bitmap appears or goes away; placeholder and error are then null.
            if (bitmap == null) {
                composer.startReplaceGroup(-133023643);
                composer.endReplaceGroup();
                composer.startReplaceGroup(-132947259);
                composer.endReplaceGroup();
                placeholder = null;
                error = null;
            } else {
                composer.startReplaceGroup(-133023642);
                // Both painters are built from the same bitmap, each inside its own replace group.
                placeholder = PainterFactory.c(bitmap, composer);
                composer.endReplaceGroup();
                composer.startReplaceGroup(-132947258);
                error = PainterFactory.c(bitmap, composer);
                composer.endReplaceGroup();
            }
            PlanIcons.b(url, modifier2, placeholder, error, null, shapeSpec2, null, composer, (dirty & 14) | 48 | (896 & dirty), 6, 31712);
        } else {
            composer.skipToGroupEnd();
        }
        snf scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new SheetConfirmListener((byte) 4, changed, url, bitmap, modifier2, shapeSpec2);
        }
    }

    public static final void ResourcePlaceholderImage(final String url, final Integer placeholderRes, final Modifier modifier2, ShapeSpec2 shapeSpec2, ji composer, final int changed, final int defaults) {
        modifier2.getClass();
        composer.startRestartGroup(136147824);
        // url is compared only when the caller left its slot (bits 1 and 2) empty; otherwise the
        // caller's bits are kept. placeholderRes and modifier2 follow the same rule below.
        int dirty = (changed & 6) == 0 ? (composer.changed(url) ? 4 : 2) | changed : changed;
        if ((changed & 48) == 0) {
            dirty |= composer.changed(placeholderRes) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(modifier2) ? 256 : 128;
        }
        int shapeDefaulted = defaults & 8;
        if (shapeDefaulted != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.changed(shapeSpec2) ? 2048 : 1024;
        }
        ShapeSpec2 shape;
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 1171) != 1170)) {
            shape = shapeDefaulted != 0 ? DefaultInstances2.b : shapeSpec2;
            composer.startReplaceGroup(1530971433);
            // Unboxing placeholderRes throws NullPointerException when it is null, so callers must
            // always pass a resource id.
            int intValue = placeholderRes;
            int painterFlags = (dirty >> 3) & 14;
            uqd placeholder = PainterResources.d(intValue, painterFlags, composer);
            composer.endReplaceGroup();
            composer.startReplaceGroup(1531042857);
            // The error painter uses the same resource and the same flags as the placeholder, each
            // in its own replace group.
            uqd error = PainterResources.d(placeholderRes, painterFlags, composer);
            composer.endReplaceGroup();
            PlanIcons.b(url, modifier2, placeholder, error, null, shape, null, composer, (dirty & 14) | 48 | (896 & dirty) | 36864, (dirty >> 9) & 14, 31712);
        } else {
            composer.skipToGroupEnd();
            shape = shapeSpec2;
        }
        snf scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new ResourceImageRestart(url, placeholderRes, modifier2, shape, changed, defaults, (byte) 1);
        }
    }

    public static final void RequestImage(final String url, final int resId, final Modifier modifier2, ShapeSpec2 shapeSpec2, ji composer, final int changed, final int defaults) {
        modifier2.getClass();
        composer.startRestartGroup(2020036370);
        int dirty = (composer.changed(url) ? 4 : 2) | changed | (composer.changed(resId) ? 32 : 16);
        int shapeDefaulted = defaults & 8;
        if (shapeDefaulted != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.changed(shapeSpec2) ? 2048 : 1024;
        }
        ShapeSpec2 shape;
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 1171) != 1170)) {
            if (shapeDefaulted != 0) {
                shape = DefaultInstances2.b;
            } else {
                shape = shapeSpec2;
            }
            // The Context is read from the composition local AlignmentHolder.b and used only to
            // create the request builder.
            Context context = (Context) composer.consume(AlignmentHolder.b);
            RequestBuilder3 requestBuilder3 = new RequestBuilder3(context);
            requestBuilder3.model = url;
            RequestDefaults.a(requestBuilder3);
            // Both callbacks carry resId, with mode 3 on success and mode 2 on error.
            // requestBuilder3.a() builds the request that PainterFactory.c turns into a painter.
            requestBuilder3.onSuccess = new ImageResultCallback((byte) 3, resId);
            requestBuilder3.onError = new ImageResultCallback((byte) 2, resId);
            // (dirty << 3) & 57344 lifts the shape bits from 10 to 12 up to 13 to 15, which is the
            // slot shape takes in the flags of ByteStyleHolder.a.
            ByteStyleHolder.a(PainterFactory.c(requestBuilder3.a(), composer), null, modifier2, null, shape, 0.0f, null, composer, ((dirty << 3) & 57344) | 432, 104);
        } else {
            composer.skipToGroupEnd();
            shape = shapeSpec2;
        }
        snf scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new DispatchFunction(url, resId, modifier2, shape, changed, defaults, (byte) 0);
        }
    }

    /**
     * Shows a scaffold titled by a resource string, with onBack as its back action, an action area
     * built from context, and a content lambda. The lambda receives the texts, the token, the
     * callbacks, the input state, the controller, the coroutine scope and the clipboard. The skip
     * mask 0x12492483 tests bit 0 plus the low bit of nine argument slots, from tokenItem at bit 1
     * to onClose at bit 28.
     */
    public static final void TokenDetailPage(TokenItem tokenItem, Web3TokenItem web3TokenItem, String label, String description, String detail, String note, String initialInput, Function1 onSelect, Function0 onBack, Function0 onClose, ji composer, final int changed) {
        // onSelect and onBack must be non-null, because getClass() throws NullPointerException;
        // onClose is not checked here.
        onSelect.getClass();
        onBack.getClass();
        composer.startRestartGroup(1116121134);
        int dirty = changed | (composer.changedInstance(tokenItem) ? 4 : 2) | (composer.changed(label) ? 256 : 128) | (composer.changed(description) ? 2048 : 1024) | (composer.changed(detail) ? 16384 : 8192) | (composer.changed(note) ? 131072 : 65536) | (composer.changed(initialInput) ? 1048576 : 524288) | (composer.changedInstance(onSelect) ? 8388608 : 4194304) | (composer.changedInstance(onBack) ? 67108864 : 33554432) | (composer.changedInstance(onClose) ? 536870912 : 268435456);
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (0x12492483 & dirty) != 306783362)) {
            Context context = (Context) composer.consume(AlignmentHolder.b);
            ClipboardAccess clipboardAccess = (ClipboardAccess) composer.consume(ModifierKeys.f);
            // The scope is created once and reused while composer.rememberedValue() returns it.
            // ComposerConstants.a is the marker for no stored value.
            Object rememberedScope = composer.rememberedValue();
            Object empty = ComposerConstants.a;
            if (rememberedScope == empty) {
                rememberedScope = EffectCalls.rememberedScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(rememberedScope);
            }
            CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
            // initialInput occupies bits 19 to 21 (0x380000), and the value 1048576 (bit 20) means
            // the composer saw a new initialInput. In that case a fresh MutableState seeded with
            // it replaces the remembered one. For example, going from "" to "abc" resets the state
            // to "abc".
            boolean inputChanged = (dirty & 0x380000) == 1048576;
            // Each rememberedValue call reads the next remembered slot in order, so these four
            // remember blocks must keep the same order on every composition.
            Object rememberedInput = composer.rememberedValue();
            if (inputChanged || rememberedInput == empty) {
                rememberedInput = StateFactory.f(initialInput);
                composer.updateRememberedValue(rememberedInput);
            }
            MutableState inputState = (MutableState) rememberedInput;
            Object rememberedController = composer.rememberedValue();
            if (rememberedController == empty) {
                rememberedController = new InputController();
                composer.updateRememberedValue(rememberedController);
            }
            InputController inputController = (InputController) rememberedController;
            Unit unit = Unit.INSTANCE;
            Object rememberedEffect = composer.rememberedValue();
            // The effect block is remembered once together with the controller. LaunchedEffect
            // keyed on Unit starts it when the page enters the composition and does not restart it
            // on recomposition.
            if (rememberedEffect == empty) {
                rememberedEffect = new StateEffectBlock(inputController, null);
                composer.updateRememberedValue(rememberedEffect);
            }
            androidx.compose.runtime.EffectsKt.LaunchedEffect(unit, (Function2) rememberedEffect, composer, 0);
            // (dirty >> 15) & 7168 moves the onBack bits from 25 to 27 down to 10 to 12, the slot
            // onBack takes as the fourth argument of Scaffold.a.
            Scaffold.a(StringResources.b(2132017647, composer), null, false, onBack, null, fuo.e(1989994893, new ContextActionContent(context, (byte) 3), composer), 0, null, fuo.e(-1574795912, new TokenPageContent(label, description, detail, tokenItem, note, onSelect, inputState, inputController, coroutineScope, clipboardAccess, onClose), composer), composer, ((dirty >> 15) & 7168) | 0x6030180, 210);
        } else {
            composer.skipToGroupEnd();
        }
        snf scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object receives every argument, including web3TokenItem, plus the
            // caller's changed word, so a restart repeats this exact call.
            scope.d = new TokenPageRestart(tokenItem, web3TokenItem, label, description, detail, note, initialInput, onSelect, onBack, onClose, changed);
        }
    }

    /**
     * Builds a DiscardRuleSet from id, date and one filter per recognised rule, in list order. A
     * missing or non-list "discardRules" value gives an empty list. Each element is cast to Map,
     * so a non-map element throws ClassCastException.
     */
    public static DiscardRuleSet parseDiscardRules(String id, Date date, Map map) {
        WalletFilter walletFilter;
        Object rulesValue = map.get("discardRules");
        Iterable rules = rulesValue instanceof List ? (List) rulesValue : null;
        if (rules == null) {
            rules = EmptyList2.EMPTY_LIST;
        }
        ArrayList arrayList = new ArrayList();
        for (Map rule : (Iterable<Map>) rules) {
            Object matchTypeValue = rule.get("matchType");
            String matchType = matchTypeValue instanceof String ? (String) matchTypeValue : null;
            if (matchType != null) {
                // The switch on hashCode is followed by equals to confirm the literal, so a string
                // whose hash collides with one of these but whose text differs ends with a null
                // filter.
                switch (matchType.hashCode()) {
                    case 64897:
                        if (matchType.equals("ALL")) {
                            walletFilter = SimpleDiscardFilter.e;
                            break;
                        }
                        walletFilter = null;
                        break;
                    case 2210062:
                        // A HASH rule needs a "hash" map that holds both a "paths" list and a
                        // "matches" list; if any of these is missing or of another type, the rule
                        // is dropped. Only String matches are kept, and duplicates collapse in the
                        // HashSet, so matches ["a", 5, "a"] give the set {"a"}. paths is passed
                        // through unfiltered.
                        if (matchType.equals("HASH")) {
                            Object hashValue = rule.get("hash");
                            Map hash = hashValue instanceof Map ? (Map) hashValue : null;
                            if (hash != null) {
                                Object pathsValue = hash.get("paths");
                                List paths = pathsValue instanceof List ? (List) pathsValue : null;
                                if (paths != null) {
                                    Object matchesValue = hash.get("matches");
                                    List matches = matchesValue instanceof List ? (List) matchesValue : null;
                                    if (matches != null) {
                                        HashSet hashSet = new HashSet();
                                        for (Object match : matches) {
                                            if (match instanceof String) {
                                                hashSet.add(match);
                                            }
                                        }
                                        walletFilter = new HashDiscardFilter(paths, hashSet);
                                        break;
                                    }
                                }
                            }
                            walletFilter = null;
                            break;
                        }
                        walletFilter = null;
                        break;
                    case 953579102:
                        if (matchType.equals("ALL_HANDLED")) {
                            walletFilter = SimpleDiscardFilter.i;
                            break;
                        }
                        walletFilter = null;
                        break;
                    default:
                        walletFilter = null;
                        break;
                }
            } else {
                walletFilter = null;
            }
            // A rule whose matchType is unknown, missing or not a string, or whose HASH data is
            // incomplete, yields null and is skipped instead of failing the whole parse.
            if (walletFilter != null) {
                arrayList.add(walletFilter);
            }
        }
        return new DiscardRuleSet(id, date, arrayList);
    }

    public static final Modifier scrollConnection(Modifier modifier2, ScrollConnectionHandler handler, NestedScrollCoordinator nestedScrollCoordinator) {
        // The handler and the coordinator go together into one new ScrollConnectionModifier, which
        // is passed to modifier2.d.
        return modifier2.d(new ScrollConnectionModifier(handler, nestedScrollCoordinator));
    }

    public static final Modifier floatModifier(Modifier modifier2, float value) {
        return modifier2.d(new FloatModifierElement(value));
    }
}
