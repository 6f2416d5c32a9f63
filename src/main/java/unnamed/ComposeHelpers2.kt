/*
 * Builds a set of Compose UI pieces plus two small data helpers. drawGroupedList draws a clickable
 * header and then lays items out four per row, calling drawAmountRow for each cell. drawToggleItem
 * draws a rounded selectable chip that can carry the drawIcon badge in its top-end corner. Each
 * composable folds parameter changes into a dirty mask, skips its body when nothing changed, emits
 * layout nodes with matching start and end calls, and registers a restart block so the runtime can
 * recompose it alone. getItemAt reads from a paged window, and getCache keeps one database wrapper
 * per handler.
 */
package unnamed

import androidx.compose.runtime.internal.composableLambdaInstance

import androidx.compose.runtime.internal.ComposableLambda

import androidx.compose.foundation.layout.LayoutWeightElement

import androidx.compose.ui.Modifier
import android.database.sqlite.SQLiteDatabase
import java.math.BigDecimal

object ComposeHelpers2 {
    /**
     * Shared composable lambda built once from ContentLambdas variant 10, with tracking turned
     * off; its key must not be reused by another lambda instance.
     */
    @JvmField
    val smallContent: ComposableLambda =
        composableLambdaInstance(954879418, false, ContentLambdas(10.toByte()))

    /**
     * Same as smallContent but built from ContentLambdas variant 11 under its own key.
     */
    @JvmField
    val largeContent: ComposableLambda =
        composableLambdaInstance(1918065384, false, ContentLambdas(11.toByte()))

    /**
     * Draws an empty 12-unit box clipped to a 12-radius rounded shape, filled with the theme's
     * badgeFill and outlined 1.5 wide in badgeBorder. The modifier is its only tracked parameter:
     * in its slot, 4 means it changed and 2 means it is the same.
     */
    @JvmStatic
    fun drawIcon(modifier: Modifier2, composer: Composer, changedFlags: Int) {
        composer.startRestartGroup(42846676)
        // Example: an unchanged modifier with changedFlags 0 gives dirty 2, so dirty and 3 equals
        // 2 and the body is skipped. A changed modifier gives 4, dirty and 3 is 0, and the body
        // runs. Bit 1 from the caller forces the body either way.
        val dirty = (if (composer.changed(modifier)) 4 else 2) or changedFlags
        if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            // The same shape is used for the clip and for the border, so the fill and the outline
            // follow the same corners.
            val option1 = ClipShapes.rounded(12.0f)
            val clipped = PaddingModifiers.clip(
                DimensionHelper.size(modifier, 12.0f),
                option1
            )
            // Colors are read through the composer from the theme composition local, so this group
            // recomposes when the scheme changes.
            val colorsLocal = ThemeDefaults.localColors
            BoxLayout.box(
                BorderModifiers.border(
                    BackgroundModifiers.background(
                        clipped,
                        (composer.consume(colorsLocal) as ColorScheme2).badgeFill,
                        ClipShapes.RECTANGLE
                    ),
                    1.5f,
                    (composer.consume(colorsLocal) as ColorScheme2).badgeBorder,
                    option1
                ),
                composer,
                0
            )
        } else composer.skipToGroupEnd()
        // endRestartGroup gives null when no restart is needed. Otherwise the block stores the
        // modifier and the caller's original flags, not the computed dirty mask.
        composer.endRestartGroup()?.block = DrawIconRestart(modifier, changedFlags, 0.toByte())
    }

    /**
     * Draws a rounded chip that shows label, is colored by selected, and calls bottomsheetstate
     * when clicked. When getter is true it also overlays the drawIcon badge on the chip's top-end
     * corner, offset by -4 in both directions so it sits over the edge.
     */
    @JvmStatic
    fun drawToggleItem(
        label: String,
        selected: Boolean, getter: Boolean,
        snackbarhostState: Float, snackbarhostState2: Float,
        bottomsheetstate: () -> Unit, composer: Composer,
        changedFlags: Int
    ) {
        var snackbarhostState = snackbarhostState
        var snackbarhostState2 = snackbarhostState2
        composer.startRestartGroup(1138686695)
        // Each parameter owns a three-bit slot starting at bit 1: label at 2/4, selected at 16/32,
        // getter at 128/256, the two floats at bits 9 and 12, and bottomsheetstate at
        // 65536/131072. In each slot the lower value means same and the higher means changed.
        val partial = (if (composer.changed(label)) 4 else 2) or
                changedFlags or
                (if (composer.changedBoolean(selected)) 32 else 16)
        // getter is compared only when the caller left its slot (0x180) empty; otherwise the state
        // the caller already supplied is kept.
        val dirty = (if ((changedFlags and 0x180) == 0) {
            partial or (if (composer.changedBoolean(getter)) 256 else 128)
        } else {
            partial
        }) or
                // 0x6c00 writes the static state into both float slots, so the skip check always
                // reads them as unchanged.
                0x6c00 or
                (if (composer.changedInstance(bottomsheetstate)) 131072 else 65536)
        // 0x12493 keeps the force bit and the low bit of every slot. The masked value equals
        // 0x12492 only when every slot reads same or static and nothing is forced, and only then
        // is the body skipped.
        if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
            val background: Long
            val border: Long
            val textColor: Long
            // Selected chips take selectedBackground, with accent for border and text. Unselected
            // ones take the fixed chipBackground with the scheme's outline and textColor. Both
            // branches open three replace groups with their own keys, and the third stays open
            // until after the if, so the slot layout is consistent whichever branch ran.
            if (selected) {
                composer.startReplaceGroup(-938738835)
                val colorsLocal = ThemeDefaults.localColors
                background = (composer.consume(colorsLocal) as ColorScheme2).selectedBackground
                composer.end(false)
                composer.startReplaceGroup(-938736051)
                border = (composer.consume(colorsLocal) as ColorScheme2).accent
                composer.end(false)
                composer.startReplaceGroup(-938732883)
                textColor = (composer.consume(colorsLocal) as ColorScheme2).accent
            } else {
                // This empty group gives the unselected branch the same group count as the
                // selected one, where the background is read from the theme inside a group.
                composer.startReplaceGroup(-938738254)
                composer.end(false)
                background = ColorUtils.chipBackground
                composer.startReplaceGroup(-938734991)
                val colorsLocal = ThemeDefaults.localColors
                border = (composer.consume(colorsLocal) as ColorScheme2).outline
                composer.end(false)
                composer.startReplaceGroup(-938731822)
                textColor = (composer.consume(colorsLocal) as ColorScheme2).textColor
            }
            // Closes the third group, whichever branch opened it.
            composer.end(false)
            // The 20-radius shape is shared by the clip and the border of the chip below.
            val shape = ClipShapes.rounded(20.0f)
            val center = ComposeEnumHelper.center
            // The outer box centers its content and has no modifier of its own, so it wraps the
            // chip and the badge can be aligned against its corners.
            val measurePolicy = Spacers.measurePolicy(center, false)
            // The key hash, the local map and the materialized modifier are captured before the
            // node starts, then written to the node after it is created or reused.
            val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
            val localMap = composer.currentCompositionLocalMap()
            val base = Modifier
            val materialized = ModifierApplier.materialize(
                composer, base
            )
            // A new node is created only while inserting; on recomposition the existing node is
            // reused in place.
            composer.startReusableNode()
            if (composer.inserting)
                composer.createNode(Alignment2.nodeFactory)
            else
                composer.useNode()
            ComposerHelper.set(composer, measurePolicy, ComposeKeys.measurePolicy)
            ComposerHelper.set(composer, localMap, ComposeKeys.localMap)
            ComposerHelper.set(composer, keyHash, ComposeKeys.keyHash)
            ComposerHelper.afterKeyHash(composer)
            ComposerHelper.set(composer, materialized, ComposeKeys.modifier)
            // The chain applies clip, background, border, clickable, padding and a 32 minimum
            // size, in that order. Clipping first keeps the fill and the click feedback inside the
            // rounded shape, and putting padding after clickable makes the padded area part of the
            // touch target.
            val chipModifier = DimensionHelper.defaultMinSize(
                ColorPacking.padding(
                    ClickableModifiers.clickable(
                        BorderModifiers.border(
                            BackgroundModifiers.background(
                                PaddingModifiers.clip(
                                    base,
                                    shape
                                ),
                                background,
                                ClipShapes.RECTANGLE
                            ),
                            1.0f,
                            border,
                            shape
                        ),
                        false,
                        null,
                        null,
                        bottomsheetstate,
                        15
                    ),
                    12.0f,
                    9.0f
                ),
                32.0f,
                0.0f,
                2
            )
            val chipPolicy = Spacers.measurePolicy(center, false)
            val chipKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
            val chipLocalMap = composer.currentCompositionLocalMap()
            val chipMaterialized = ModifierApplier.materialize(
                composer, chipModifier
            )
            composer.startReusableNode()
            if (composer.inserting)
                composer.createNode(Alignment2.nodeFactory)
            else
                composer.useNode()
            ComposerHelper.set(composer, chipPolicy, ComposeKeys.measurePolicy)
            ComposerHelper.set(composer, chipLocalMap, ComposeKeys.localMap)
            BuilderFinisher.applyKeyHash(chipKeyHash, composer, ComposeKeys.keyHash, composer)
            ComposerHelper.set(composer, chipMaterialized, ComposeKeys.modifier)
            // dirty and 0xe passes on only label's slot, so the text treats its other arguments as
            // uncertain and compares them itself.
            TextComposables.text(
                label,
                null,
                textColor,
                0L,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                TextStyle(
                    0L,
                    SpUnits.sp(14),
                    null,
                    0L,
                    0L,
                    null,
                    0,
                    SpUnits.sp(16),
                    null,
                    16646141
                ),
                composer,
                dirty and 0xe,
                1572864,
                65530
            )
            // Closes the chip node. The badge below then becomes a sibling of the chip inside the
            // outer box, which is what lets align(topEnd) place it against the box.
            composer.end(true)
            snackbarhostState = -4.0f
            // The badge sits in its own replace group, with an empty group for the other case, so
            // toggling getter adds or removes only that subtree.
            if (getter) {
                composer.startReplaceGroup(1118603188)
                val topEnd = ComposeEnumHelper.topEnd
                drawIcon(
                    LayoutModifiers.offset(
                        FlagStateAction.instance.align(
                            base,
                            topEnd
                        ), -4.0f, -4.0f
                    ), composer, 0
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(1118788661)
                composer.end(false)
            }
            // Closes the outer box node.
            composer.end(true)
            snackbarhostState2 = -4.0f
        } else composer.skipToGroupEnd()
        // The restart block stores the arguments and the caller's original changedFlags, not the
        // computed dirty mask.
        composer.endRestartGroup()?.block = ToggleItemRestart(
            label,
            selected,
            getter,
            snackbarhostState,
            snackbarhostState2,
            bottomsheetstate,
            changedFlags
        )
    }

    /**
     * Draws one clickable grid cell: a 42-unit circular image with an overlaid count tag, then the
     * title and the amount, stacked and centered in a column. The amount's sign together with
     * risingForPositive picks the amount's color.
     */
    @JvmStatic
    fun drawAmountRow(item: BadgeItem, risingForPositive: Boolean, onClick: () -> Unit, composer: Composer, changedFlags: Int) {
        composer.startRestartGroup(-303574524)
        var dirty = changedFlags
        // Each parameter is compared only when the caller left its slot empty. Bit 8 in item's
        // slot asks for an instance comparison instead of equals.
        if ((changedFlags and 6) == 0) {
            val itemChanged = if ((changedFlags and 8) == 0) composer.changed(item)
            else
                composer.changedInstance(item)
            dirty = (if (itemChanged) 4 else 2) or changedFlags
        }
        if ((changedFlags and 48) == 0) dirty = dirty or (if (composer.changedBoolean(risingForPositive)) 32 else 16)
        if ((changedFlags and 384) == 0) dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
        // 147 keeps the force bit and each slot's low bit; 146 means all three parameters are
        // unchanged and nothing is forced. Example: 2|16|128 = 146 skips the body, while a changed
        // item gives 4|16|128 = 148, which masks to 144, so the body runs.
        if (!composer.shouldExecute(
                dirty and 1,
                (dirty and 147) != 146
            )
        ) {
            composer.skipToGroupEnd()
        } else {
            val decimal: BigDecimal = AmountFormatter.amount(item)
            val composable: Long
            // Zero counts as non-negative. With risingForPositive true, a non-negative amount gets
            // the rising color and a negative one the falling color; false swaps them, so -2.50
            // with false is drawn in rising. Each branch closes both of its nested groups before
            // the text is built.
            if (decimal.compareTo(BigDecimal.ZERO) >= 0) {
                composer.startReplaceGroup(1412730258)
                if (risingForPositive) {
                    composer.startReplaceGroup(322668269)
                    composable = ComposeEnumHelper.colors(composer).rising
                } else {
                    composer.startReplaceGroup(322669423)
                    composable = ComposeEnumHelper.colors(composer).falling
                }
                composer.end(false)
                composer.end(false)
            } else {
                composer.startReplaceGroup(1412843346)
                if (risingForPositive) {
                    composer.startReplaceGroup(322671919)
                    composable = ComposeEnumHelper.colors(composer).falling
                } else {
                    composer.startReplaceGroup(322673133)
                    composable = ComposeEnumHelper.colors(composer).rising
                }
                composer.end(false)
                composer.end(false)
            }
            val amountText = AmountFormatter.format(decimal, true)
            val base = Modifier
            // The modifier applies an offset, then a radius-8 clip, clickable, and padding of 4
            // and 8. The click feedback is therefore clipped to the rounded corners, and the
            // padding lies inside the clickable area.
            val columnModifier = ColorPacking.padding(
                ClickableModifiers.clickable(
                    PaddingModifiers.clip(
                        LayoutModifiers.offsetWithDefaults(
                            base,
                            0.0f,
                            6.0f,
                            1
                        ),
                        ClipShapes.rounded(8.0f)
                    ),
                    false,
                    null,
                    null,
                    onClick,
                    15
                ),
                4.0f,
                8.0f
            )
            val horizontal = ComposeEnumHelper.centerHorizontally
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(
                AlignmentHorizontal.centered,
                horizontal,
                composer,
                48
            )
            val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ModifierApplier.materialize(
                composer, columnModifier
            )
            composer.startReusableNode()
            if (composer.inserting)
                composer.createNode(Alignment2.nodeFactory)
            else
                composer.useNode()
            ComposerHelper.set(composer, columnPolicy, ComposeKeys.measurePolicy)
            ComposerHelper.set(composer, localMap, ComposeKeys.localMap)
            ComposerHelper.set(composer, keyHash, ComposeKeys.keyHash)
            ComposerHelper.afterKeyHash(composer)
            ComposerHelper.set(composer, materialized, ComposeKeys.modifier)
            // A 42 by 46 box holds the 42-unit circular image at its top start, with the count tag
            // drawn over it.
            val boxModifier = DimensionHelper.dimensions(
                base, 42.0f, 46.0f
            )
            val boxPolicy = Spacers.measurePolicy(
                ComposeEnumHelper.topStart,
                false
            )
            val boxKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
            val boxLocalMap = composer.currentCompositionLocalMap()
            val boxMaterialized = ModifierApplier.materialize(
                composer, boxModifier
            )
            composer.startReusableNode()
            if (composer.inserting)
                composer.createNode(Alignment2.nodeFactory)
            else
                composer.useNode()
            ComposerHelper.set(composer, boxPolicy, ComposeKeys.measurePolicy)
            ComposerHelper.set(composer, boxLocalMap, ComposeKeys.localMap)
            // The box writes its key hash through applyKeyHash instead of the set-and-afterKeyHash
            // pair used for the column.
            BuilderFinisher.applyKeyHash(boxKeyHash, composer, ComposeKeys.keyHash, composer)
            ComposerHelper.set(composer, boxMaterialized, ComposeKeys.modifier)
            ComposeUiHelpers2.asyncImage(
                item.iconUrl(),
                2131231619,
                PaddingModifiers.clip(
                    DimensionHelper.size(
                        base,
                        42.0f
                    ),
                    ClipShapes.circle
                ),
                null,
                composer,
                0,
                8
            )
            // The count label is built from item.count() joined with "x".
            val countText = BuilderFinisher.concat(
                item.count(),
                "x"
            )
            val countSize = SpUnits.sp(12)
            val countLineHeight = SpUnits.sp(14)
            val countWeight = FontWeights.medium
            val countColor = ComposeEnumHelper.colors(composer).labelText

            val countStyle = TextStyle(
                countColor,
                countSize,
                countWeight,
                0L,
                0L,
                null,
                0,
                countLineHeight,
                null,
                16646136
            )
            // The auto-size bounds end at 12sp, the same as the style's size, so the tag never
            // grows past its style.
            val countAutoSize = TextSize(
                SpUnits.sp(8),
                SpUnits.sp(12),
                SpUnits.spFraction(0.5)
            )
            // The count label is shifted down to sit over the lower part of the image.
            AutoSizeText.text(
                countText,
                ColorPacking.padding(
                    BackgroundModifiers.background(
                        PaddingModifiers.clip(
                            ClickableModifiers.modify(
                                LayoutModifiers.offsetWithDefaults(
                                    base,
                                    0.0f,
                                    32.0f,
                                    1
                                ),
                                ClickableModifier(7.toByte())
                            ),
                            ClipShapes.rounded(4.0f)
                        ),
                        ComposeEnumHelper.colors(composer).labelBackground,
                        ClipShapes.RECTANGLE
                    ),
                    3.0f,
                    1.0f
                ),
                countStyle,
                null,
                0,
                false,
                1,
                0,
                null,
                countAutoSize,
                composer,
                1572864,
                440
            )
            // The group balance relies on this call ending the 42 by 46 box, because the only
            // later end(true) closes the column.
            BuilderAppender.endNodeWithSpacer(composer, true, base, 4.0f, composer)
            val titleText = item.title()
            val titleSize = SpUnits.sp(14)
            val titleLineHeight = SpUnits.sp(18)
            val titleColor = ComposeEnumHelper.colors(composer).titleText

            val titleStyle = TextStyle(
                titleColor,
                titleSize,
                null,
                0L,
                0L,
                null,
                3,
                titleLineHeight,
                null,
                16613372
            )
            // The title auto-sizes within the 8sp and 14sp bounds, with 14sp matching its style
            // size.
            AutoSizeText.text(
                titleText,
                null,
                titleStyle,
                null,
                0,
                false,
                1,
                0,
                null,
                TextSize(
                    SpUnits.sp(8),
                    SpUnits.sp(14),
                    SpUnits.spFraction(0.5)
                ),
                composer,
                1572864,
                442
            )
            // A 2-unit spacer separates the title from the amount.
            LoadingIndicator.spacer(
                composer,
                DimensionHelper.height(
                    base,
                    2.0f
                )
            )
            val amountSize = SpUnits.sp(13)

            // The color is the one chosen above from the amount's sign and risingForPositive.
            val amountStyle = TextStyle(
                composable, amountSize,
                null, 0L, 0L, null, 3, 0L, null, 16744444
            )
            AutoSizeText.text(
                amountText,
                null,
                amountStyle,
                null,
                0,
                false,
                1,
                0,
                null,
                TextSize(
                    SpUnits.sp(8),
                    SpUnits.sp(13),
                    SpUnits.spFraction(0.5)
                ),
                composer,
                1572864,
                442
            )
            // Closes the column node that holds the whole cell.
            composer.end(true)
        }
        // The restart block stores the item, the flag, onClick and the caller's original flags.
        composer.endRestartGroup()?.block = ComposeLambda5(item, risingForPositive, onClick, changedFlags)
    }

    /**
     * Draws a clickable header with a title and an arrow, then the items in rows of four
     * equal-width cells. An empty list draws nothing at all. Bit 16 of defaultsMask means string
     * was not passed, so a fixed resource id is used as the title.
     */
    @JvmStatic
    fun drawGroupedList(
        badgeitem: List<BadgeItem>,
        risingForPositive: Boolean,
        bottomsheetstate: () -> Unit,
        snackbarhoststate: (BadgeItem) -> Unit,
        string: Int,
        composer: Composer,
        changedFlags: Int,
        defaultsMask: Int
    ) {
        // The node property keys are read once and reused for the header, every row and every
        // cell.
        val modifierKey = ComposeKeys.modifier
        val keyHashKey = ComposeKeys.keyHash
        val localMapKey = ComposeKeys.localMap
        val policyKey = ComposeKeys.measurePolicy
        var string = string
        composer.startRestartGroup(-575068534)
        val partial = changedFlags or
                (if (composer.changed(badgeitem)) 4 else 2) or
                (if (composer.changedBoolean(risingForPositive)) 32 else 16) or
                (if (composer.changedInstance(bottomsheetstate)) 256 else 128) or
                (if (composer.changedInstance(snackbarhoststate)) 2048 else 1024)
        // string is compared only when it was passed explicitly. A defaulted string always counts
        // as same (8192).
        val stringFlag = if ((defaultsMask and 16) == 0 && composer.changedInt(string)) 16384 else 8192
        var dirty = partial or stringFlag
        // 9363 masks the force bit and the low bit of the five slots; 9362 means every parameter
        // is unchanged and nothing is forced.
        if (composer.shouldExecute(dirty and 1,
                (dirty and 9363) != 9362)
        ) {
            // Defaults are resolved between startDefaults and endDefaults. If the caller forced
            // the group and the defaults are still valid, the defaults group is skipped and string
            // keeps its passed value. Otherwise a defaulted string gets the fixed id. In both
            // cases a defaulted string has its slot (0xe000) cleared.
            composer.startDefaults()
            if ((changedFlags and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
                if ((defaultsMask and 16) != 0) dirty = dirty and 0xe000.inv()
            } else if ((defaultsMask and 16) != 0) {
                dirty = dirty and 0xe000.inv()
                string = 2132019691
            }
            composer.endDefaults()
            // An empty list returns right after the defaults, with no header or rows, but it still
            // registers a restart block, which carries final byte 0 rather than the 1 used at the
            // end.
            if (badgeitem.isEmpty()) {
                composer.endRestartGroup()?.block = GroupedListRestart(
                    badgeitem,
                    risingForPositive,
                    bottomsheetstate,
                    snackbarhoststate,
                    string,
                    changedFlags,
                    defaultsMask,
                    0.toByte()
                )
                return
            }
            val base = Modifier
            // The header fills the width and is clickable before its 16 padding is applied, so the
            // whole padded row calls bottomsheetstate.
            val headerModifier = ColorPacking.paddingWithDefaults(
                ClickableModifiers.clickable(
                    DimensionHelper.fillMaxWidth(
                        base,
                        1.0f
                    ),
                    false,
                    null,
                    null,
                    bottomsheetstate,
                    15
                ),
                16.0f,
                0.0f,
                2
            )
            val vertical = ComposeEnumHelper.centerVertically
            // SpaceBetween pushes the title to the start and the arrow to the end, and both are
            // centered vertically.
            val headerPolicy = RowLayoutProvider.rowMeasurePolicy(
                ArrangementTop.SPACE_BETWEEN,
                vertical,
                composer,
                54
            )
            val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ModifierApplier.materialize(
                composer, headerModifier
            )
            composer.startReusableNode()
            if (composer.inserting)
                composer.createNode(Alignment2.nodeFactory)
            else
                composer.useNode()
            ComposerHelper.set(composer, headerPolicy, policyKey)
            ComposerHelper.set(composer, localMap, localMapKey)
            BuilderFinisher.applyKeyHash(keyHash, composer, keyHashKey, composer)
            ComposerHelper.set(composer, materialized, modifierKey)
            // string is a string resource id, resolved within the current composition.
            val title = StringResources.string(
                string,
                composer
            )
            val titleSize = SpUnits.sp(14)
            TextComposables.text(
                title,
                null,
                (composer.consume(ThemeDefaults.localColors)
                        as ColorScheme2).textColor,
                titleSize,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                3072,
                0,
                131058
            )
            val arrow = PainterResources.painter(
                2131231602,
                0,
                composer
            )
            val tint = ColorUtils.iconTint
            // The arrow is drawn 16 units in size, offset by 4 and tinted with iconTint.
            ImageComposable.icon(
                arrow,
                null,
                LayoutModifiers.offsetWithDefaults(
                    DimensionHelper.size(
                        base,
                        16.0f
                    ),
                    4.0f,
                    0.0f,
                    2
                ),
                tint,
                composer,
                3512,
                0
            )
            // Closes the header row node.
            composer.end(true)
            // Rows of four: 10 items give rows of 4, 4 and 2. Each row is its own node, with full
            // width, padding of 8 and top alignment.
            badgeitem.chunked(4).forEachIndexed { _, row ->
                val rowModifier = ColorPacking.paddingWithDefaults(
                    DimensionHelper.fillMaxWidth(
                        base, 1.0f
                    ),
                    8.0f,
                    0.0f,
                    2
                )
                val top = ComposeEnumHelper.top
                val rowPolicy = RowLayoutProvider.rowMeasurePolicy(
                    ArrangementTop.START,
                    top,
                    composer,
                    48
                )
                val rowKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                val rowLocalMap = composer.currentCompositionLocalMap()
                val rowMaterialized = ModifierApplier.materialize(
                    composer, rowModifier
                )
                composer.startReusableNode()
                if (composer.inserting)
                    composer.createNode(Alignment2.nodeFactory)
                else
                    composer.useNode()
                ComposerHelper.set(composer, rowPolicy, policyKey)
                ComposerHelper.set(composer, rowLocalMap, localMapKey)
                BuilderFinisher.applyKeyHash(rowKeyHash, composer, keyHashKey, composer)
                // Takes the row modifier with its key and the row's items, in place of the
                // modifier set used for other nodes; the end(false) after the loop closes the
                // group it opens.
                val iterator = NodeIterators.startIteration(
                    composer, rowMaterialized, modifierKey,
                    143122848,
                    row
                )
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    as BadgeItem
                    // Every cell has weight 1 with fill, so the cells in a row share its width
                    // equally.
                    val cellWeight = LayoutWeightElement(1.0f, true)
                    val cellPolicy = Spacers.measurePolicy(
                        ComposeEnumHelper.topStart,
                        false
                    )
                    val cellKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val cellLocalMap = composer.currentCompositionLocalMap()
                    val cellMaterialized = ModifierApplier.materialize(
                        composer,
                        cellWeight
                    )
                    composer.startReusableNode()
                    if (composer.inserting)
                        composer.createNode(Alignment2.nodeFactory)
                    else
                        composer.useNode()
                    ComposerHelper.set(composer, cellPolicy, policyKey)
                    ComposerHelper.set(composer, cellLocalMap, localMapKey)
                    BuilderFinisher.applyKeyHash(cellKeyHash, composer, keyHashKey, composer)
                    ComposerHelper.set(composer, cellMaterialized, modifierKey)
                    // 7168 masks snackbarhoststate's slot, and 2048 means it was found changed.
                    // The click lambda is rebuilt when that holds, when the item instance changed,
                    // or when nothing is remembered yet. Otherwise the remembered lambda is
                    // reused, so drawAmountRow keeps getting the same onClick instance and can
                    // skip.
                    val itemChanged = ((dirty and 7168) == 2048) or
                            composer.changedInstance(item)
                    var postbannerfcmdata
                            = composer.rememberedValue()
                    if (itemChanged ||
                        (postbannerfcmdata === ComposerConstants.empty)
                    ) {
                        postbannerfcmdata = ItemClickLambda(
                            snackbarhoststate,
                            item,
                            3.toByte()
                        )
                        composer.updateRememberedValue(
                            postbannerfcmdata
                        )
                    }
                    // dirty and 112 passes on only risingForPositive's slot, so drawAmountRow
                    // compares item and onClick itself.
                    drawAmountRow(
                        item,
                        risingForPositive,
                        postbannerfcmdata as () -> Unit,
                        composer,
                        dirty and 112
                    )
                    composer.end(true)
                }
                composer.end(false)
                // The filler spacers live in their own replace group, apart from the cells.
                composer.startReplaceGroup(143136864)
                // Pads the last row so that every row has four cells.
                val missing = 4 - row.size
                // For a last row of 2 items, missing is 2, and two weight-1 spacers take the right
                // half so those cells keep the width of full rows. Full rows add none.
                var index3 = 0
                while (index3 < missing) {
                    index3 = index3 + 1
                    LoadingIndicator.spacer(
                        composer,
                        LayoutWeightElement(
                            1.0f,
                            true
                        )
                    )
                }
                // Closes the filler group, then the row node.
                composer.end(false)
                composer.end(true)
            }
        } else composer.skipToGroupEnd()
        // The normal-path restart block stores the arguments and the caller's original flags, with
        // final byte 1.
        composer.endRestartGroup()?.block = GroupedListRestart(
            badgeitem,
            risingForPositive,
            bottomsheetstate,
            snackbarhoststate,
            string,
            changedFlags,
            defaultsMask,
            1.toByte()
        )
    }

    /**
     * Returns the item at an absolute index of a paged list, or null when that index lies outside
     * the loaded window. Indexes outside the list size are first reported with a message built
     * from the index and the size.
     */
    @JvmStatic
    fun getItemAt(items: PagedItems, index: Int): Any? {
        // Example: with size 100, offset 20 and loadedCount 10, index 25 maps to loaded slot 5.
        // Index 15 maps to -5 and index 35 to 15, so both return null.
        if (index !in 0 until items.size()) {
            val builder = BuilderAppender.startMessage(index, "Index: ", ", Size: ")
            IndexErrors.report(items.size(), builder)
            // This null is reached only if report returns instead of throwing.
            return null
        }
        val offset = index - items.offset
        return if (offset !in 0 until items.loadedCount) null else items.loadedItem(offset)
    }

    /**
     * Keeps at most one DatabaseWrapper per handler. The cached wrapper is reused only while it
     * wraps the same database; otherwise a new wrapper is created and replaces it. The nullable
     * cast accepts an empty cache, but a value of another type in cached makes the cast throw.
     */
    @JvmStatic
    fun getCache(handler: MultiTypeHandler, sQLiteDatabase: SQLiteDatabase): DatabaseWrapper {
        val current = handler.cached
        val cache = current as DatabaseWrapper?
        return if (cache != null && cache.database == sQLiteDatabase) cache
        else DatabaseWrapper(sQLiteDatabase).also {
            handler.cached = it
        }
    }
}
