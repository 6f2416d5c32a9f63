/*
 * Composable list item for one user, called per index as a Function4 of scope, index, composer and
 * changed flags. It computes dirty bits for the scope and the index. When recomposition is needed,
 * it emits a clickable, vertically centred row with a remembered click action, a 50 avatar, and a
 * weighted column holding the name line and the biography text. Both nodes are emitted by hand
 * with the same setter sequence. Remembered slots are read in a fixed order that must stay the
 * same across compositions.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

import kotlin.jvm.functions.Function4;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import one.mixin.android.vo.User;

public final class UserItemLambda implements Function4 {
    /**
     * The index argument of invoke selects from this list; the index field only feeds the name
     * binder.
     */
    public final List users;

    public final Function1 onClick;

    public final int index;

    public UserItemLambda(int index, List users, Function1 onClick) {
        this.users = users;
        this.onClick = onClick;
        this.index = index;
    }

    @Override
    public final Object invoke(Object scope, Object indexArg, Object composerArg, Object changedArg) {
        ReceiverHolder itemScope = (ReceiverHolder) scope;
        int itemIndex = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty;
        // Bits 1–2 of changed describe the scope and bits 4–5 the index. When a pair is 0 the
        // composer is asked, adding 4 if changed or 2 if unchanged, and likewise 32 or 16 for the
        // index.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(itemIndex) ? 32 : 16;
        }
        // 0x93 keeps bits 0, 1, 4 and 7. Work is skipped only when these equal 146 (0x92): scope
        // unchanged (2), index unchanged (16) and 0x80 set. In that case the group is skipped to
        // its end.
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x93) != 146)) {
            User user = (User) this.users.get(itemIndex);
            composer.startReplaceableGroup(-1229989083);
            Modifier modifier = Modifier.Companion;
            Modifier rowBase = ColorPacking.paddingMasked(LayoutModifiers.fillMaxWidthFraction(modifier, 1.0F), 0.0F, 0.0F, 0.0F, 4.0F, 7);
            Function1 onClick = this.onClick;
            // The click action is rebuilt only when the onClick instance or the user changes, or
            // when the slot still holds EMPTY on first composition. Otherwise the remembered
            // TaggedSupplier is reused, so clickable receives the same object.
            boolean invalid = composer.changedInstance(onClick) | composer.changed(user);
            Object clickAction = composer.rememberedValue();
            Object empty = ComposerConstants.EMPTY;
            if (invalid || clickAction == empty) {
                clickAction = new TaggedSupplier(onClick, user, (byte) 22);
                composer.updateRememberedValue(clickAction);
            }
            // The click handler is attached to the full-width base, and further padding steps are
            // chained after it.
            Modifier rowModifier = ColorPacking.paddingMasked(LayoutModifiers.paddingVertical(ColorPacking.paddingMaskedPair(ClickableModifiers.clickable(rowBase, false, null, null, (Function0) clickAction, 15), 0.0F, 8.0F, 1), 50.0F),
                    20.0F, 0.0F, 40.0F, 0.0F, 10);
            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.START, verticalAlignment, composer, 48);
            // The key hash and local map are read before the node is started; they are applied to
            // the node afterwards.
            int rowKeyHash = composer.getCompoundKeyHash();
            LocalValueMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // On first insertion a new ComposeUiNode is created; on recomposition the existing
            // node is reused.
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // The measure policy, composition locals and key hash are each applied through
            // ComposerHelper.set with their ComposeKeys setter, in the same order as for the
            // column below.
            NodeSetter setMeasurePolicy = ComposeKeys.setMeasurePolicy;
            ComposerHelper.set(composer, rowPolicy, setMeasurePolicy);
            NodeSetter setCompositionContext = ComposeKeys.setCompositionContext;
            ComposerHelper.set(composer, rowLocals, setCompositionContext);
            Integer rowKeyHashValue = rowKeyHash;
            NodeSetter setCompositeKeyHash = ComposeKeys.setCompositeKeyHash;
            ComposerHelper.set(composer, rowKeyHashValue, setCompositeKeyHash);
            ComposerHelper.endNode(composer);
            NodeSetter setModifier = ComposeKeys.setModifier;
            ComposerHelper.set(composer, rowMaterialized, setModifier);
            PainterResources.avatar(user, 50.0F, composer, 56);
            // The column's modifier is a LayoutWeightElement built with 1.0 and true, so it takes
            // the row's remaining width.
            LayoutWeightElement verticalSpace = BundleFactory.spacing(modifier, 16.0F, composer, 1.0F, true);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(ArrangementTop.TOP, androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            int columnKeyHash = composer.getCompoundKeyHash();
            LocalValueMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, verticalSpace);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, columnPolicy, setMeasurePolicy);
            ComposerHelper.set(composer, columnLocals, setCompositionContext);
            CompositeKeyHelper.setCompositeKeyHash(columnKeyHash, composer, setCompositeKeyHash, composer);
            ComposerHelper.set(composer, columnMaterialized, setModifier);
            // nameBefore and nameAfter come from static functions, so they are remembered once
            // from the EMPTY marker and never replaced.
            Object nameBeforeValue = composer.rememberedValue();
            if (nameBeforeValue == empty) {
                nameBeforeValue = ByteSwitchFunction.CREATE_NAME_VIEW;
                composer.updateRememberedValue(nameBeforeValue);
            }
            Function1 nameBefore = (Function1) nameBeforeValue;
            Object nameAfterValue = composer.rememberedValue();
            if (nameAfterValue == empty) {
                nameAfterValue = ByteSwitchFunction.UNIT_NAME_VIEW;
                composer.updateRememberedValue(nameAfterValue);
            }
            Function1 nameAfter = (Function1) nameAfterValue;
            boolean userChanged = composer.changed(user);
            int itemPosition = this.index;
            // The binder depends on the user and on the stored index field, not on the index
            // argument of invoke.
            boolean invalidBinder = userChanged | composer.changed(itemPosition);
            Object binder = composer.rememberedValue();
            if (invalidBinder || binder == empty) {
                binder = new UserNameBinder(user, itemPosition);
                composer.updateRememberedValue(binder);
            }
            ListItems.listItem(nameBefore, null, nameAfter, null, (Function1) binder, composer, 390, 10);
            LoadingIndicator.spacer(composer, LayoutModifiers.paddingVertical(modifier, 4.0F));
            String biography = user.getBiography();
            // The text colour comes from onSurface in the current theme, read through
            // composer.consume.
            long textColor = ((ThemeColors) composer.consume(ThemeDefaults.defaultTheme)).onSurface;
            long fontSize = SpUnits.fontSize(14);
            long lineHeight = SpUnits.fontSize(17);
            TextComposables.text(biography, null, textColor, fontSize, null, null, SpUnits.fontSize(0), null, lineHeight, 0, false, 0, 0, null, null, composer, 12585984, 6, 129906);
            NullChecks.endGroup(composer, true, true, false);
        } else {
            // When skipped, the previous output stays and the remembered slots are left as they
            // are.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
