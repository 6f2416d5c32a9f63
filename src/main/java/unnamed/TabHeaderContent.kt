/*
 * Draws a tab header as a composable lambda whose kind picks what it emits. Kind 0 provides the
 * theme's button text style and passes a copy of itself with kind 1 as that style's content. Any
 * other kind emits a row layout node with offset and padding, then calls the supplied content
 * inside it. Both branches skip to the group end when the composer reports no work.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues

import androidx.compose.ui.Modifier

public class TabHeaderContent(
    public val state: PaddingValues,
    public val content: TriFunction,
    public val kind: Byte,
) : Function2<Any?, Any?, Any?> {
    public override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as NodeComposer
        val changed = changedArg as Int
        when (kind.toInt()) {
            0 -> {
                // Work runs when the composer's check on the low bit and (changed and 3) != 2
                // allows it. Otherwise the group is skipped.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextComposables.provideTextStyle(
                        (composer.consume(TextStyleDefaults.DEFAULT_FONT_STYLE) as TextStyles).button,
                        ComposableLambdas.rememberLambda(165539859, TabHeaderContent(state, content, 1), composer),
                        composer,
                        48,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val modifier = ColorPacking.applyPadding(
                        DimensionHelper.paddingOffset(Modifier, HeaderDimensions.offsetX, HeaderDimensions.offsetY),
                        state,
                    )
                    val alignment = ComposeEnumHelper.HORIZONTAL_CENTER
                    val measurePolicy = MeasurePolicies.row(ArrangementTop.DEFAULT, alignment, composer, 54)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    composer.startReusableNode()
                    // A new node is created while inserting. On recomposition the existing node is
                    // reused.
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.layoutNode)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, ComposeKeys.setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, ComposeKeys.setLocalMap)
                    val setKeyHash = ComposeKeys.setKeyHash
                    // The key hash is only applied when inserting or when it differs from the
                    // remembered value.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NullChecks.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, ComposeKeys.setModifier)
                    content.invoke(ScaleTransform.INSTANCE, composer, 6)
                    // Closes the node opened by startReusableNode. The two calls must stay paired.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
