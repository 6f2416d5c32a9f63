/*
 * Provides UI building blocks written directly against the composer protocol: fixed toolbar
 * ComposableContent entries, a bitmap painter factory, TpSlToggle and TpSlGuideCard. It also
 * provides bindUseCases, a camera use-case check. The two composables work the same way: they
 * merge the caller's changed flags with the composer's own comparisons into a dirty mask, run
 * their body only when shouldExecute allows, and build layout nodes by creating a new node or
 * reusing the current one. They then register a restarter that calls them again with the same
 * arguments. bindUseCases needs adapterProvider set beforehand and reports problems only by
 * throwing.
 */
package unnamed

import androidx.compose.ui.Modifier
import android.content.Context
import android.graphics.Bitmap
import android.util.Range
import java.util.HashMap
import java.util.LinkedHashSet
import one.mixin.android.R
import one.mixin.android.ui.home.web3.trade.perps.PerpsTpSlGuideCardLayout
import one.mixin.android.ui.home.web3.trade.perps.TpSlGuideType

object PerpsUi {

    /**
     * Must be assigned before bindUseCases runs, because that method fails with error() while this
     * is null. It is a plain mutable static field with no locking.
     */
    @JvmField
    var adapterProvider: SyncHolder? = null

    /**
     * Each entry pairs a fixed integer key with a ToolbarFactory built from its own index, with
     * tryCompose off. The fields are not declared in index order (13 and 3 to 8 come later), so
     * refer to them by name.
     */
    @JvmField
    val composable2 = ComposableContent(
        key = 1845449000,
        tryCompose = false,
        content = ToolbarFactory(2),
    )

    @JvmField
    val composable4 = ComposableContent(
        key = 1732149265,
        tryCompose = false,
        content = ToolbarFactory(4),
    )

    @JvmField
    val composable9 = ComposableContent(
        key = 78211760,
        tryCompose = false,
        content = ToolbarFactory(9),
    )

    @JvmField
    val composable10 = ComposableContent(
        key = -1575725745,
        tryCompose = false,
        content = ToolbarFactory(10),
    )

    @JvmField
    val composable11 = ComposableContent(
        key = 1065304046,
        tryCompose = false,
        content = ToolbarFactory(11),
    )

    @JvmField
    val composable12 = ComposableContent(
        key = -588633459,
        tryCompose = false,
        content = ToolbarFactory(12),
    )

    @JvmField
    val composable14 = ComposableContent(
        key = 2052396332,
        tryCompose = false,
        content = ToolbarFactory(14),
    )

    @JvmField
    val composable15 = ComposableContent(
        key = 398458827,
        tryCompose = false,
        content = ToolbarFactory(15),
    )

    @JvmField
    val composable16 = ComposableContent(
        key = -1255478678,
        tryCompose = false,
        content = ToolbarFactory(16),
    )

    @JvmField
    val composable17 = ComposableContent(
        key = 1385551113,
        tryCompose = false,
        content = ToolbarFactory(17),
    )

    @JvmField
    val composable13 = ComposableContent(
        key = -896999267,
        tryCompose = false,
        content = ToolbarFactory(13),
    )

    @JvmField
    val composable18 = ComposableContent(
        key = 1744030524,
        tryCompose = false,
        content = ToolbarFactory(18),
    )

    @JvmField
    val composable19 = ComposableContent(
        key = 90093019,
        tryCompose = false,
        content = ToolbarFactory(19),
    )

    @JvmField
    val composable20 = ComposableContent(
        key = -1563844486,
        tryCompose = false,
        content = ToolbarFactory(20),
    )

    @JvmField
    val composable21 = ComposableContent(
        key = 1077185305,
        tryCompose = false,
        content = ToolbarFactory(21),
    )

    @JvmField
    val composable22 = ComposableContent(
        key = -576752200,
        tryCompose = false,
        content = ToolbarFactory(22),
    )

    @JvmField
    val composable23 = ComposableContent(
        key = 2064277591,
        tryCompose = false,
        content = ToolbarFactory(23),
    )

    @JvmField
    val composable24 = ComposableContent(
        key = 410340086,
        tryCompose = false,
        content = ToolbarFactory(24),
    )

    @JvmField
    val composable25 = ComposableContent(
        key = -1243597419,
        tryCompose = false,
        content = ToolbarFactory(25),
    )

    @JvmField
    val composable3 = ComposableContent(
        key = 1397432372,
        tryCompose = false,
        content = ToolbarFactory(3),
    )

    @JvmField
    val composable5 = ComposableContent(
        key = 2011575421,
        tryCompose = false,
        content = ToolbarFactory(5),
    )

    @JvmField
    val composable6 = ComposableContent(
        key = -1296299589,
        tryCompose = false,
        content = ToolbarFactory(6),
    )

    @JvmField
    val composable7 = ComposableContent(
        key = 1344730202,
        tryCompose = false,
        content = ToolbarFactory(7),
    )

    @JvmField
    val composable8 = ComposableContent(
        key = -309207303,
        tryCompose = false,
        content = ToolbarFactory(8),
    )

    @JvmStatic
    fun createBitmapFrame(
        scope: TransactionScope2,
        layout: Int,
    ): BitmapPainter {
        // Worked example: a 200×100 bitmap gives size = (200 shl 32) or 100 = 858993459300. The
        // mask on the height keeps a sign bit from spilling into the width half.
        val value: Bitmap = scope.bitmap
        // Width in the high 32 bits, height in the low 32 bits
        val size = (value.width.toLong() shl 32) or (value.height.toLong() and 0xFFFFFFFFL)
        return BitmapPainter(scope, size = size).apply {
            // Any nonzero layout turns filtering on: layout 1 enables it, and layout 0 leaves it
            // off.
            filterEnabled = layout != 0
        }
    }

    @JvmStatic
    fun TpSlToggle(
        onClick: () -> Unit,
        modifier: Modifier2?,
        enabled: Boolean,
        content: (UiComposer, Int) -> Unit,
        composer: UiComposer,
        changed: Int,
        defaults: Int,
    ) {
        // Each argument gets its own slot in changed: onClick uses bits 0-2, modifier bits 3-5,
        // enabled bits 6-8 and content bits 12-14. In defaults, bit 2 means use Modifier and bit 4
        // means enabled = true.
        composer.startRestartGroup(1316660641)
        var dirty: Int
        // The composer is asked only when the caller left this slot's bits zero. It then adds 4 if
        // onClick differs from last time and 2 if it is the same.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changedInstance(onClick)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        val modifierDefault = defaults and 2
        var currentModifier: Modifier2?
        if (modifierDefault != 0) {
            // A defaulted argument gets both slot bits, so it is treated as settled and never
            // compared.
            dirty = dirty or 0x30
            currentModifier = modifier
        } else if ((changed and 0x30) == 0) {
            currentModifier = modifier
            dirty = dirty or if (composer.changed(modifier)) 32 else 16
        } else {
            currentModifier = modifier
        }
        val enabledDefault = defaults and 4
        var isEnabled = enabled
        if (enabledDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or if (composer.changedBoolean(isEnabled)) 256 else 128
        }
        // Bits 9-11 are always forced to 0xc00, and content is compared in its own slot at bits
        // 12-14 (16384 if changed, 8192 if same).
        var contentDirty = dirty or 0xc00
        if ((changed and 0x6000) == 0) {
            contentDirty = contentDirty or if (composer.changedInstance(content)) 16384 else 8192
        }
        // 0x2493 picks bit 0 plus one bit from each slot. 9362 (0x2492) is the value when all five
        // slots report "same" and nothing forces a run. For example, only content changed gives
        // 0x4000 in that slot, so the masked value differs from 9362 and the body runs. Otherwise
        // the body is skipped.
        if (composer.shouldExecute(contentDirty and 1, (contentDirty and 0x2493) != 9362)) {
            // Defaults are applied only inside the executing body. The restarter still receives
            // the original defaults, so a restart applies them again.
            if (modifierDefault != 0) {
                currentModifier = Modifier
            }
            if (enabledDefault != 0) {
                isEnabled = true
            }
            val feedback: FeedbackStyle = TouchFeedbackDefaults.standard
            // currentModifier is non-null here only if the caller passed one or defaults bit 2 was
            // set. A null modifier without that bit throws. The toggle element is chained before
            // the click handling.
            val clickableModifier = ClickableModifiers.clickableWithFeedback(
                currentModifier!!.then(ToggleModifierElement.instance),
                null,
                FeedbackFactory.create(4, false),
                isEnabled,
                ClickRole(0),
                onClick,
                8,
            )
            val measurePolicy = Spacers.measurePolicy(UiDefaults.toggleAlignment, false)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(composer, clickableModifier)
            composer.startReusableNode()
            // The first composition creates the layout node. Later compositions reuse the node
            // already at this position.
            if (composer.inserting) {
                composer.createNode(NodeFactories.layoutNode)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, measurePolicy, ComposeKeys.measurePolicy)
            NodeUpdater.set(composer, locals, ComposeKeys.locals)
            val setKeyHash = ComposeKeys.compositeKeyHash
            // The key hash is written only on insertion or when the remembered value differs,
            // which avoids a redundant node update.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                CompositionHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(composer, materialized, ComposeKeys.modifier)
            val alpha: Float
            // When enabled, the content alpha is taken from the composition local. When disabled,
            // it is a fixed 0.38. Each case opens a replace group with its own key, so toggling
            // enabled swaps whole groups instead of misreading slots.
            if (isEnabled) {
                composer.startReplaceGroup(-1874697310)
                alpha = (composer.consume(AlphaLocals.contentAlpha) as Number).toFloat()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1874696477)
                val color = (composer.consume(ColorLocals.contentColor) as UiColor).value
                if ((composer.consume(ColorSchemeLocals.scheme) as AppColorScheme).isLight()) {
                    ModifierUtils.luminance(color)
                } else {
                    ModifierUtils.luminance(color)
                }
                composer.endReplaceGroup()
                alpha = 0.38f
            }
            // The shift moves content's bits 12-14 down to 3-5, and the 0x70 mask keeps bits 4 and
            // 5. For example, content changed (0x4000) becomes 0x20, which is passed as the
            // provider's second slot.
            LocalProvider.provide(
                AlphaLocals.contentAlpha.provides(alpha),
                content,
                composer,
                8 or ((contentDirty shr 9) and 0x70),
            )
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        // A null scope means nothing can trigger a restart. Otherwise the updateBlock stores the
        // arguments needed to call the function again.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = ToggleRestarter(onClick, currentModifier, isEnabled, content, changed, defaults)
        }
    }

    @JvmStatic
    fun TpSlGuideCard(
        type: TpSlGuideType,
        onClick: () -> Unit,
        images: String?,
        content: (() -> Unit)?,
        layout: PerpsTpSlGuideCardLayout,
        composer: UiComposer,
        changed: Int,
    ) {
        // Shows a full-width card with a direction icon, a title, a description and an optional
        // action text, plus a small icon that runs onClick. layout decides whether the direction
        // icon sits before the texts or after them.
        val horizontal = UiDefaults.iconAlignment
        val none = Alignments.start
        composer.startRestartGroup(1772395677)
        // Four slots are compared: type by ordinal in bits 0-2, onClick in 3-5, images in 6-8 and
        // content in 9-11. layout is never compared with the composer.
        val dirty = changed or (if (composer.changedInt(type.ordinal)) 4 else 2) or
            (if (composer.changedInstance(onClick)) 32 else 16) or
            (if (composer.changed(images)) 256 else 128) or
            (if (composer.changedInstance(content)) 2048 else 1024)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
            // The quote-colour preference is read again, through the context local, every time the
            // body executes.
            val isQuote =
                SharedHelpers.getPrefBoolean(composer.consume(LocalContextHolder.context) as Context, "pref_quote_color", false)
            // Title and description resources are chosen first by layout ordinal and then by
            // whether type is TAKE_PROFIT. Any ordinal other than 0 or 1 throws before anything is
            // drawn.
            val titleRes =
                when (layout.ordinal) {
                    0 -> if (type == TpSlGuideType.TAKE_PROFIT) 2132019265 else 2132019757
                    1 -> if (type == TpSlGuideType.TAKE_PROFIT) 2132019996 else 2132019965
                    else -> throw NoWhenBranchMatchedException()
                }
            val descriptionRes =
                when (layout.ordinal) {
                    0 -> if (type == TpSlGuideType.TAKE_PROFIT) 2132019266 else 2132019758
                    1 -> if (type == TpSlGuideType.TAKE_PROFIT) 2132019995 else 2132019964
                    else -> throw NoWhenBranchMatchedException()
                }
            // Example: TAKE_PROFIT with the preference on uses ic_arrows_up_guide_success. Any
            // other type with the preference off uses ic_arrows_down_guide.
            val iconRes =
                if (type == TpSlGuideType.TAKE_PROFIT) {
                    if (isQuote) R.drawable.ic_arrows_up_guide_success else R.drawable.ic_arrows_up_guide
                } else {
                    if (isQuote) R.drawable.ic_arrows_down_guide_error else R.drawable.ic_arrows_down_guide
                }
            val root = Modifier
            // The card fills the width and draws a background using the guide background and
            // border colours, with 12 passed as the final background argument. It is then padded
            // with 16 and 14.
            val cardModifier = ModifierUtils.padding(
                BackgroundModifiers.background(
                    SizeModifiers.fillMaxWidth(root, 1.0f),
                    UiDefaults.colors(composer).guideBackground,
                    UiDefaults.colors(composer).guideBorder,
                    0.0f,
                    12,
                ),
                16.0f,
                14.0f,
            )
            val boxPolicy = Spacers.measurePolicy(UiDefaults.cardAlignment, false)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(composer, cardModifier)
            composer.startReusableNode()
            val inserting = composer.inserting
            val nodeFactory = NodeFactories.layoutNode
            if (inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setPolicy = ComposeKeys.measurePolicy
            NodeUpdater.set(composer, boxPolicy, setPolicy)
            val setLocals = ComposeKeys.locals
            NodeUpdater.set(composer, locals, setLocals)
            val setKeyHash = ComposeKeys.compositeKeyHash
            // Unlike TpSlToggle, this writes the key hash unconditionally and then commits it.
            NodeUpdater.set(composer, keyHash, setKeyHash)
            NodeUpdater.commitKeyHash(composer)
            val setModifier = ComposeKeys.modifier
            NodeUpdater.set(composer, materialized, setModifier)
            val columnArrangement = ArrangementTop.TOP
            val alignScope = AlignScope.instance
            // iconTint has no initial value. Each drawing branch assigns it before the shared
            // close icon at the end reads it, and the remaining branch throws.
            val iconTint: Long
            when (layout.ordinal) {
                0 -> {
                    // Icon first, texts to its right
                    composer.startReplaceGroup(-378874308)
                    // Layout 0 builds a row that contains the icon, a spacer and the text column.
                    val rowModifier = SizeModifiers.fillMaxWidth(root, 1.0f)
                    val rowPolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.START, Alignments.top, composer, 0)
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, setPolicy)
                    NodeUpdater.set(composer, rowLocals, setLocals)
                    SharedHelpers.setKeyHash(rowKeyHash, composer, setKeyHash, composer)
                    NodeUpdater.set(composer, rowMaterialized, setModifier)
                    val icon = PainterResources.load(iconRes, 0, composer)
                    iconTint = UiColor.iconTint
                    // The direction icon is 40 in size, with a padding value of 2 applied ahead of
                    // it.
                    IconView.draw(
                        icon,
                        null,
                        SizeModifiers.size(ModifierUtils.paddingEdges(root, 0.0f, 2.0f, 0.0f, 0.0f, 13), 40.0f),
                        iconTint,
                        composer,
                        3512,
                        0,
                    )
                    // A 12-wide gap separates the icon from the text column.
                    LoadingIndicator.spacer(composer, SizeModifiers.width(root, 12.0f))
                    // The text column is padded by 28, keeping the texts clear of the close icon
                    // drawn later in the card.
                    val columnModifier = ModifierUtils.paddingEdges(root, 0.0f, 0.0f, 28.0f, 0.0f, 11)
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(columnArrangement, none, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, columnPolicy, setPolicy)
                    NodeUpdater.set(composer, columnLocals, setLocals)
                    SharedHelpers.setKeyHash(columnKeyHash, composer, setKeyHash, composer)
                    NodeUpdater.set(composer, columnMaterialized, setModifier)
                    val title = StringResources.get(titleRes, composer)
                    val titleSize = SpUnits.sp(14)
                    val titleWeight = TextWeight.titleWeight
                    TextComponents.text(
                        title, null, UiDefaults.colors(composer).textPrimary, titleSize, titleWeight, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, composer, 199680, 0, 131026,
                    )
                    val description = OutlinedHelpers.spacerThenString(8.0f, descriptionRes, composer, composer, root)
                    val descriptionSize = SpUnits.sp(14)
                    val descriptionLineHeight = SpUnits.sp(20)
                    TextComponents.text(
                        description, null, UiDefaults.colors(composer).textSecondary, descriptionSize, null, null, 0L, null,
                        descriptionLineHeight, 0, false, 0, 0, null, null, composer, 3072, 6, 130034,
                    )
                    // The action text appears only when images and content are both non-null.
                    // images is the label text, and content is its click handler.
                    if (images != null && content != null) {
                        OutlinedHelpers.startGroupWithSpacer(12.0f, 1374942348, composer, composer, root)
                        val actionSize = SpUnits.sp(13)
                        val actionWeight = TextWeight.actionWeight
                        val actionColor = UiDefaults.colors(composer).accent
                        // images' bits 6-8 are shifted down to 0-2 and masked with 0xe. For
                        // example, images changed (256) becomes 4 in the text call's first slot.
                        TextComponents.text(
                            images, ClickableModifiers.clickable(root, false, null, null, content, 15), actionColor, actionSize,
                            actionWeight, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                            ((dirty shr 6) and 0xe) or 0x30c00, 0, 131024,
                        )
                        composer.endReplaceGroup()
                    } else {
                        // An empty replace group with its own key stands in for the missing
                        // action, so the group structure stays aligned whichever case applies.
                        composer.startReplaceGroup(1375404589)
                        composer.endReplaceGroup()
                    }
                    CompositionHelpers.endGroups(composer, true, true, false)
                }

                1 -> {
                    // Texts first, icon aligned inside the card
                    composer.startReplaceGroup(-377046858)
                    // Layout 1 pads the text column by 72 to leave room for the icon placed beside
                    // it inside the card.
                    val columnModifier = ModifierUtils.paddingEdges(root, 0.0f, 0.0f, 72.0f, 0.0f, 11)
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(columnArrangement, none, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, columnPolicy, setPolicy)
                    NodeUpdater.set(composer, columnLocals, setLocals)
                    SharedHelpers.setKeyHash(columnKeyHash, composer, setKeyHash, composer)
                    NodeUpdater.set(composer, columnMaterialized, setModifier)
                    val title = StringResources.get(titleRes, composer)
                    val titleSize = SpUnits.sp(14)
                    val titleWeight = TextWeight.titleWeight
                    TextComponents.text(
                        title, null, UiDefaults.colors(composer).textPrimary, titleSize, titleWeight, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, composer, 199680, 0, 131026,
                    )
                    val description = OutlinedHelpers.spacerThenString(8.0f, descriptionRes, composer, composer, root)
                    val descriptionSize = SpUnits.sp(14)
                    val descriptionLineHeight = SpUnits.sp(20)
                    TextComponents.text(
                        description, null, UiDefaults.colors(composer).textSecondary, descriptionSize, null, null, 0L, null,
                        descriptionLineHeight, 0, false, 0, 0, null, null, composer, 3072, 6, 130034,
                    )
                    if (images != null && content != null) {
                        OutlinedHelpers.startGroupWithSpacer(12.0f, 1074016651, composer, composer, root)
                        val actionSize = SpUnits.sp(13)
                        val actionWeight = TextWeight.actionWeight
                        val actionColor = UiDefaults.colors(composer).accent
                        TextComponents.text(
                            images, ClickableModifiers.clickable(root, false, null, null, content, 15), actionColor, actionSize,
                            actionWeight, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                            ((dirty shr 6) and 0xe) or 0x30c00, 0, 131024,
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1074444296)
                        composer.endReplaceGroup()
                    }
                    // This closes the column, so the direction icon below becomes a direct child
                    // of the card box.
                    composer.endNode()
                    val icon = PainterResources.load(iconRes, 0, composer)
                    iconTint = UiColor.iconTint
                    // The icon is aligned with the card's icon alignment and offset by 24 instead
                    // of sitting in a row.
                    IconView.draw(
                        icon,
                        null,
                        SizeModifiers.size(
                            ModifierUtils.paddingEdges(alignScope.align(root, horizontal), 0.0f, 24.0f, 0.0f, 0.0f, 13),
                            40.0f,
                        ),
                        iconTint,
                        composer,
                        3128,
                        0,
                    )
                    composer.endReplaceGroup()
                }

                else -> throw GroupErrors.unexpectedBranch(composer, 2065987918, false)
            }
            // Both layouts end with this 14-size icon, aligned like the direction icon. Its click
            // is the only place onClick is used.
            IconView.draw(
                PainterResources.load(2131231723, 0, composer),
                null,
                ClickableModifiers.clickable(alignScope.align(SizeModifiers.size(root, 14.0f), horizontal), false, null, null, onClick, 15),
                iconTint,
                composer,
                3128,
                0,
            )
            // This closes the card box opened before the layout branch.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restarter stores all six arguments, so a recomposition rebuilds the card with
            // the same layout.
            scope.updateBlock = GuideCardRestarter(type, onClick, images, content, layout, changed)
        }
    }

    /**
     * Builds a new CameraHolder for the container's camera and copies in the slot's effects and
     * frame-rate range. It then resolves stream specs for the holder's use cases together with the
     * slot's new ones. Nothing is returned, so the caller learns only whether the combination
     * resolves or throws.
     */
    @JvmStatic
    @Throws(CameraBindException::class)
    fun bindUseCases(
        container: CameraIdSource,
        slot: UseCaseSnapshot,
        envelope: FeatureGroupSpec,
    ) {
        val uri = adapterProvider
        // A null provider skips everything and ends in error(), which throws
        // IllegalStateException.
        if (uri != null) {
            val cameraId: String = container.getId()
            val manager =
                (uri.cameraRegistry as CameraRegistry).getCamera(cameraId)
            // The binding combines the camera's info with the default adapter config. The same
            // default settings value is passed for both the key and cost-tag parameters below.
            val stubRequest = ServiceBinding(
                manager = manager.getCameraInfo(),
                routing = AdapterDefaults.config,
            )
            val id = AdapterSettings.DEFAULT
            val backingHolder = CameraHolder(
                manager = manager,
                factory = null,
                encoder = stubRequest,
                backoffProvider = null,
                keySerializer = id,
                costTagsAdapter = id,
                variantsProvider = uri.coordinator as CameraPairCoordinator,
                storedIn = uri.specResolver as StreamSpecResolver,
                incrementMetric = uri.configFactory as ConfigFactoryHolder,
            )
            synchronized(backingHolder.lock) {}
            // These casts check only the outer type (List or Range). They do not check the element
            // types.
            val effects = slot.effects as List<BackgroundObserver>
            synchronized(backingHolder.lock) {
                backingHolder.effects = effects
            }
            synchronized(backingHolder.lock) {}
            val frameRate = slot.frameRate as Range<Int>
            synchronized(backingHolder.lock) {
                backingHolder.frameRateRange = frameRate
            }
            val appUseCasesToAdd = slot.useCases as List<BackgroundObserver>
            LogFilter.debug(
                "CameraUseCaseAdapter",
                "simulateAddUseCases: appUseCasesToAdd = $appUseCasesToAdd, featureGroup = $envelope",
            )
            // The configuration step and the spec resolution both run under one hold of the lock,
            // so every holder field is read consistently.
            val specs: StreamSpecResult = synchronized(backingHolder.lock) {
                val primary = backingHolder.primaryCamera
                val extendedConfig = backingHolder.extendedConfig
                // Both the primary camera and, if present, the secondary camera receive the same
                // extended config before specs are resolved.
                primary.applyConfig(extendedConfig)
                val secondary = backingHolder.secondaryCamera
                if (secondary != null) {
                    secondary.applyConfig(extendedConfig)
                }
                // The set keeps the holder's existing use cases first and adds the new ones in
                // order, dropping duplicates. For example, existing [A] plus added [A, B] gives
                // [A, B].
                val backoff = LinkedHashSet<BackgroundObserver>(backingHolder.appUseCases)
                backoff.addAll(appUseCasesToAdd)

                // The feature group is applied to the merged set, and the returned map is used to
                // undo it in finally, whether resolution succeeds or throws.
                val nextLevel: HashMap<*, *> = CameraHolder.applyFeatureGroup(backoff, envelope)
                try {
                    backingHolder.resolveStreamSpecs(backoff, backingHolder.secondaryCamera != null)
                } catch (e: IllegalArgumentException) {
                    // An invalid combination reaches the caller as the declared
                    // CameraBindException, with the original exception as its cause.
                    throw CameraBindException(e)
                } finally {
                    CameraHolder.restoreFeatureGroup(nextLevel)
                }
            }
        } else {
            error("mCameraUseCaseAdapterProvider must be initialized first!")
        }
    }
}
