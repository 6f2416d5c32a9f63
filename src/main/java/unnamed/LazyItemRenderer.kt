/*
 * Draws one row of a lazy list for the UI composer, picking the item at the given index from
 * listState. Kind 0 draws an order row, preceded by a group header whenever its title differs from
 * the previous item's. Any other kind draws a form row. Both paths work the same way: they check
 * whether the index changed, skip the work when the composer allows, shape the row so the whole
 * list reads as one rounded card, and emit a layout node. They also keep a click handler that is
 * rebuilt only when onItemClick or the item changes. Every group or node that is started is closed
 * before returning, except when the item at the index is null.
 */
package unnamed

import android.content.Context
import kotlin.Unit

/**
 * kind 0 expects OpenOrder items and any other value expects FormState items. onItemClick receives
 * the clicked item through the invoker objects built below.
 */
class LazyItemRenderer(
    private val kind: Byte,
    private val listState: LazyItemSource,
    private val onItemClick: (Any?) -> Unit,
) : ComposeFunction4 {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        when (kind.toInt()) {
            0 -> {
                val receiver = p1 as ReceiverHolder
                val index = p2 as Int
                val composer = p3 as UiComposer
                var changedFlags = (p4 as Int)
                // When bits 0x30 hold no verdict on the index, the index is compared with its
                // remembered value, and 32 (changed) or 16 (unchanged) is ored into the flags.
                if (((changedFlags and 0x30) == 0)) {
                    changedFlags = (changedFlags or (if (composer.changedInt(index)) 32 else 16))
                }
                // The second argument is false only when bits 0x10 and 0x80 are set and bit 0x01
                // is clear. When shouldExecute refuses, the group is skipped to its end.
                if (composer.shouldExecute((changedFlags and 1), ((changedFlags and 0x91) != 144))) {
                    // The index is reported to indexTracker before the item is read.
                    listState.indexTracker.track(index)
                    val order = ((listState.items.value.get(index)) as OpenOrder?)
                    val order2 = order
                    // A null item draws nothing and returns before any node or group is started.
                    if ((order2 == null)) {
                        return Unit
                    }
                    val order1 = order2
                    val context = (composer.consume(AlignmentHolder.localContext) as Context)
                    // The header text comes from groupTitle with the current Android Context.
                    // Titles A, A, B give headers at indexes 0 and 2 only.
                    val pairName = ContentBuilder2.groupTitle(order1, context)
                    val previousPairName =
                        if ((index > 0)) ((listState.items.value.get((index - 1))) as OpenOrder?)?.let {
                            ContentBuilder2.groupTitle(
                                it,
                                context,
                            )
                        } else null
                    // A header is shown when the title differs from the previous item's
                    val isFirstInGroup = ((index == 0) || previousPairName != pairName)
                    val isFirst = (index == 0)
                    val isLast = (index == (listState.itemCount() - 1))
                    // A single item gets all corners rounded by 8. The first item gets rounded top
                    // corners, the last item rounded bottom corners, and middle items square
                    // corners, so adjacent rows join into one card.
                    val shape = if (isFirst) {
                        if (isLast) {
                            ShapeSpecs.rounded(8f)
                        } else {
                            ShapeSpecs.roundedCorners(8f, 8f, 0f, 0f, 12)
                        }
                    } else {
                        if (isLast) {
                            ShapeSpecs.roundedCorners(0f, 0f, 8f, 8f, 3)
                        } else {
                            ShapeSpecs.rounded(0f)
                        }
                    }
                    // The row fills the width and is clipped to the chosen shape. groupedRow then
                    // adds the theme's surface and outline colours, using the same first and last
                    // flags.
                    val modifier =
                        BoxInsets.clip(DimensionHelper.fillWidth(Modifier2.base, 1f), shape)
                    val background = ((composer.consume(ThemeColorsKey.local) as ColorScheme2).surface)
                    val border = ((composer.consume(ThemeColorsKey.local) as ColorScheme2).outline)
                    val orderModifier =
                        UiRowStyle.groupedRow(
                            modifier,
                            background,
                            border,
                            isFirst,
                            isLast,
                        )
                    val rowScope = BlockColumn.measurePolicy(
                        VerticalArrangements.top,
                        Alignments.start,
                        composer,
                        0,
                    )
                    // The key hash and local map are read before the node starts, so they can be
                    // stored on the node.
                    val groupKey = (composer.compoundKeyHash.hashCode())
                    val groupCompositeKey = composer.currentLocalMap()
                    val orderFinalModifier = ModifierApplier.materialize(composer, orderModifier)
                    // Emits the row's layout node and applies its properties
                    composer.startReusableNode()
                    // A node is created only while the composer is inserting. Otherwise the
                    // existing node at this slot is reused.
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.layoutNode)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, locals, key hash and modifier are written while the node
                    // is open, and must come after createNode or useNode.
                    NodeUpdater.set(composer, rowScope, ComposeKeys.measurePolicy)
                    NodeUpdater.set(composer, groupCompositeKey, ComposeKeys.localMap)
                    NodeUpdater.set(composer, groupKey, ComposeKeys.keyHash)
                    NodeUpdater.applyKeyHash(composer)
                    NodeUpdater.set(composer, orderFinalModifier, ComposeKeys.modifier)
                    if (isFirstInGroup) {
                        // Each branch opens a replace group with its own key, even the empty
                        // branch. This keeps the slots of the header and no-header cases from
                        // being mixed up when an item's grouping changes.
                        composer.startReplaceGroup(-2016708509)
                        ContentBuilder2.header(
                            pairName,
                            PaddingModifiers.padding(
                                Modifier2.base,
                                16f,
                                12f,
                                16f,
                                8f,
                            ),
                            composer,
                            0,
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-2016390418)
                        composer.end(false)
                    }
                    // Orders whose actionType is "close" are drawn by CloseOrderRow and all others
                    // by MarketRow. The invoker's third argument, 0 or 1, differs between the two.
                    if ((order1.actionType() == "close")) {
                        composer.startReplaceGroup(-2016326868)
                        // The remembered handler is rebuilt only when onItemClick or the order
                        // changed, or when nothing is stored yet. This keeps the same handler
                        // object across recompositions.
                        val changed = composer.changedObject(onItemClick) or composer.changedObject(order1)
                        var clickHandler = composer.rememberedValue()
                        if (changed || clickHandler == ComposerConstants.empty) {
                            clickHandler = ItemClickInvoker(onItemClick, order1, 0)
                            composer.updateRememberedValue(clickHandler)
                        }
                        CloseOrderRow.render(
                            order1,
                            clickHandler as () -> Unit,
                            composer,
                            0,
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-2016160305)
                        val changed = composer.changedObject(onItemClick) or composer.changedObject(order1)
                        var clickHandler = composer.rememberedValue()
                        if (changed || clickHandler == ComposerConstants.empty) {
                            clickHandler = ItemClickInvoker(onItemClick, order1, 1)
                            composer.updateRememberedValue(clickHandler)
                        }
                        MarketRow.render(
                            order1,
                            clickHandler as () -> Unit,
                            composer,
                            0,
                        )
                        composer.end(false)
                    }
                    // end(true) closes the layout node opened by startReusableNode.
                    composer.end(true)
                    return Unit
                } else {
                    composer.skipToGroupEnd()
                    return Unit
                }
            }
            else -> {
                val receiver = p1 as ReceiverHolder
                val index = p2 as Int
                val composer = p3 as UiComposer
                var changedFlags = (p4 as Int)
                if (((changedFlags and 0x30) == 0)) {
                    changedFlags = (changedFlags or (if (composer.changedInt(index)) 32 else 16))
                }
                if (composer.shouldExecute((changedFlags and 1), ((changedFlags and 0x91) != 144))) {
                    listState.indexTracker.track(index)
                    // This path draws FormState items and has no group header. A null item again
                    // draws nothing.
                    val formState = ((listState.items.value.get(index)) as FormState?)
                    val formState2 = formState
                    if ((formState2 == null)) {
                        return Unit
                    }
                    val formState1 = formState2
                    val isFirst = (index == 0)
                    val isLast = (index == (listState.itemCount() - 1))
                    val shape = if (isFirst) {
                        if (isLast) {
                            ShapeSpecs.rounded(8f)
                        } else {
                            ShapeSpecs.roundedCorners(8f, 8f, 0f, 0f, 12)
                        }
                    } else {
                        if (isLast) {
                            ShapeSpecs.roundedCorners(0f, 0f, 8f, 8f, 3)
                        } else {
                            ShapeSpecs.rounded(0f)
                        }
                    }
                    val modifier =
                        BoxInsets.clip(DimensionHelper.fillWidth(Modifier2.base, 1f), shape)
                    val background = ((composer.consume(ThemeColorsKey.local) as ColorScheme2).surface)
                    val border = ((composer.consume(ThemeColorsKey.local) as ColorScheme2).outline)
                    val orderModifier =
                        UiRowStyle.groupedRow(
                            modifier,
                            background,
                            border,
                            isFirst,
                            isLast,
                        )
                    // The row uses a box measure policy aligned to the top start instead of the
                    // column policy used for orders.
                    val startAlignment = BoxMeasurePolicies.create(Alignments.topStart, false)
                    val groupKey = (composer.compoundKeyHash.hashCode())
                    val groupCompositeKey = composer.currentLocalMap()
                    val orderFinalModifier = ModifierApplier.materialize(composer, orderModifier)
                    // Emits the row's layout node and applies its properties
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.layoutNode)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, startAlignment, ComposeKeys.measurePolicy)
                    NodeUpdater.set(composer, groupCompositeKey, ComposeKeys.localMap)
                    NodeUpdater.set(composer, groupKey, ComposeKeys.keyHash)
                    NodeUpdater.applyKeyHash(composer)
                    NodeUpdater.set(composer, orderFinalModifier, ComposeKeys.modifier)
                    // The handler follows the same remember rule as the order rows, but wraps the
                    // form state in a DispatchingInvoker.
                    val changed = composer.changedObject(onItemClick) or composer.changedObject(formState1)
                    var clickHandler = composer.rememberedValue()
                    if (changed || clickHandler == ComposerConstants.empty) {
                        clickHandler = DispatchingInvoker(onItemClick, formState1, 0)
                        composer.updateRememberedValue(clickHandler)
                    }
                    val rowClicked = clickHandler as () -> Unit

                    // FormRow receives the form state and the click handler. The remaining flags
                    // and nulls are passed unchanged.
                    FormRow.render(
                        formState1,
                        rowClicked,
                        false,
                        null,
                        false,
                        null,
                        composer,
                        0,
                        60,
                    )
                    // This closes the row's layout node, matching the startReusableNode above.
                    composer.end(true)
                    return Unit
                } else {
                    composer.skipToGroupEnd()
                    return Unit
                }
            }
        }
    }
}
