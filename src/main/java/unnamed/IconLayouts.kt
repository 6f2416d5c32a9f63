/*
 * Three composable layouts that drive the composer by hand. Each follows the same order:
 * startRestartGroup, build a dirty mask from changed and parameter comparisons, then either emit
 * nodes or call skipToGroupEnd, and finally endRestartGroup and register an update object carrying
 * the same arguments. titleAndText and centeredIcon create layout nodes directly, setting measure
 * policy, composition locals, key hash and modifier on each before invoking child lambdas.
 * coloredContainer instead bundles its three lambdas and hands them to FieldOps2.drawContainer.
 * Every start call must be matched by its end call in this order, or the composer's groups are
 * left unbalanced.
 */
package unnamed

import androidx.compose.ui.graphics.Shape
import androidx.compose.runtime.internal.ComposableLambda

import androidx.compose.foundation.layout.LayoutWeightElement

import androidx.compose.ui.Modifier

object IconLayouts {
    /**
     * The title and text modifiers differ only in the fourth padding argument (0 vs 28) and the
     * trailing argument (10 vs 2).
     */
    val titleStyle: Modifier2 = ColorPacking.padding(Modifier, 24.0F, 0.0F, 24.0F, 0.0F, 10)
    val textStyle: Modifier2 = ColorPacking.padding(Modifier, 24.0F, 0.0F, 24.0F, 28.0F, 2)
    val largeSize: Long = SpUnits.sp(40)
    val mediumSize: Long = SpUnits.sp(36)
    val smallSize: Long = SpUnits.sp(38)

    /**
     * Emits an outer node measured by LayoutMeasurePolicy.TitleTextLayout with weight 1, then one
     * child node for each non-null slot, title before text.
     */
    fun titleAndText(
        composable: ComposableLambda?,
        textComposable: ComposableLambda?,
        composer: ji7,
        changed: Int,
    ) {
        val topStart = ComposeEnumHelper.TOP_START
        val vertical = ComposeEnumHelper.VERTICAL_TOP
        val contentFlags = 0
        composer.startRestartGroup(1213983107)
        // Each lambda argument adds one of two bits to the caller's changed flags: composable adds
        // 32 if changedInstance reports a new instance, else 16, and textComposable adds 256 or
        // 128. Example: both lambdas new and changed = 0 gives 32 or 256 = 288.
        val dirty = (if (composer.changedInstance(composable)) 32 else 16) or changed or (if (composer.changedInstance(textComposable)) 256 else 128)
        // 0x93 keeps bits 1, 2, 16 and 128, and 146 is 2 + 16 + 128. The second argument is false
        // only when bit 1 is clear, bit 2 is set and both lambdas took their 16/128 bits. Example:
        // changed = 2 with neither instance changed gives 146. When shouldExecute returns false,
        // the whole body is skipped via skipToGroupEnd.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val weight = LayoutWeightElement(1.0F, false)
            // The measure policy is stored on the first pass, when rememberedValue returns
            // ComposerConstants.Empty, and later passes read the same object back instead of
            // assigning it again.
            var cachedPolicy = composer.rememberedValue()
            if (cachedPolicy == ComposerConstants.Empty) {
                cachedPolicy = LayoutMeasurePolicy.TitleTextLayout
                composer.updateRememberedValue(cachedPolicy)
            }
            val measurePolicy = cachedPolicy as IntrinsicMeasurePolicy
            val keyHash = composer.compoundKeyHash.hashCode()
            val compositionLocalMap = composer.currentCompositionLocalMap
            val columnModifier = LayoutUtils2.rememberWrapped(composer, weight)
            // Creates a node from DefaultHolder.DEFAULT while inserting, or reuses the existing
            // one otherwise. The set calls that follow apply the policy, locals, key hash and
            // modifier to it, and the endNode after both children closes it.
            composer.startReusableNode()
            val nodeFactory = DefaultHolder.DEFAULT
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeKeys.SetMeasurePolicy
            ComposerHelper.set(composer, measurePolicy, setMeasurePolicy)
            val setLocalMap = ComposeKeys.SetCompositionLocalMap
            ComposerHelper.set(composer, compositionLocalMap, setLocalMap)
            val setKeyHash = ComposeKeys.SetCompositeKeyHash
            // The compound key hash is written only when the node is new or the remembered hash
            // differs from the current one.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                NullChecks.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = ComposeKeys.SetModifier
            ComposerHelper.set(composer, columnModifier, setModifier)
            // A null slot still opens and closes an empty replace group. Its key differs by one
            // from the filled branch, so switching a slot between null and non-null swaps one
            // group for the other.
            if (composable == null) {
                composer.startReplaceGroup(1809237538)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1809237539)
                // Title child: titleStyle tagged with the name "title", aligned with VERTICAL_TOP
                // and measured with styleFor(TOP_START, false). The text branch below repeats this
                // with textStyle and "text".
                val namedTitle = CanvasHelper.applyNameFilter(titleStyle, "title")
                val titleModifier = BuilderFinisher.withAlignment(vertical, namedTitle)
                val titlePolicy = TextFieldComposer.styleFor(topStart, false)
                val titleKeyHash = composer.compoundKeyHash.hashCode()
                val titleLocalMap = composer.currentCompositionLocalMap
                val titleWrapped = LayoutUtils2.rememberWrapped(composer, titleModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposerHelper.set(composer, titlePolicy, setMeasurePolicy)
                ComposerHelper.set(composer, titleLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != titleKeyHash) {
                    NullChecks.updateKeyHash(titleKeyHash, composer, titleKeyHash, setKeyHash)
                }
                ComposerHelper.set(composer, titleWrapped, setModifier)
                // Both child lambdas always receive 0 as their changed flags, whereas centeredIcon
                // passes 6 to its content.
                composable.invoke(composer, contentFlags)
                composer.endNode()
                composer.endReplaceGroup()
            }
            if (textComposable == null) {
                composer.startReplaceGroup(1809370342)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1809370343)
                val namedText = CanvasHelper.applyNameFilter(textStyle, "text")
                val textModifier = BuilderFinisher.withAlignment(vertical, namedText)
                val textPolicy = TextFieldComposer.styleFor(topStart, false)
                val textKeyHash = composer.compoundKeyHash.hashCode()
                val textLocalMap = composer.currentCompositionLocalMap
                val textWrapped = LayoutUtils2.rememberWrapped(composer, textModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposerHelper.set(composer, textPolicy, setMeasurePolicy)
                ComposerHelper.set(composer, textLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != textKeyHash) {
                    NullChecks.updateKeyHash(textKeyHash, composer, textKeyHash, setKeyHash)
                }
                ComposerHelper.set(composer, textWrapped, setModifier)
                textComposable.invoke(composer, contentFlags)
                composer.endNode()
                composer.endReplaceGroup()
            }
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        // When endRestartGroup yields a scope, it receives a TitleAndTextUpdate holding both
        // lambdas and the caller's original changed value, not dirty.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(TitleAndTextUpdate(composable, textComposable, changed, 3.toByte()))
        }
    }

    /**
     * Wraps title, text and content into one ColoredContainerContent and draws it through
     * FieldOps2.drawContainer with the given modifier, shape and two colors. The null and 0.0F
     * arguments are fixed.
     */
    fun coloredContainer(
        content: ComposableLambda?,
        modifier: Modifier2,
        titleContent: ComposableLambda?,
        textContent: ComposableLambda?,
        shape: Shape,
        containerColor: Long,
        contentColor: Long,
        composer: ji7,
        changed: Int,
    ) {
        composer.startRestartGroup(1945098332)
        // Seven parameters each take a pair of bits, three bits apart, with the higher bit marking
        // a change: content 2/4, modifier 16/32, titleContent 128/256, textContent 1024/2048,
        // shape 8192/16384, containerColor 65536/131072, contentColor 524288/1048576.
        val dirty = changed or (if (composer.changedInstance(content)) 4 else 2) or (if (composer.changed(modifier)) 32 else 16) or
            (if (composer.changedInstance(titleContent)) 256 else 128) or (if (composer.changedInstance(textContent)) 2048 else 1024) or
            (if (composer.changed(shape)) 16384 else 8192) or (if (composer.changed(containerColor)) 131072 else 65536) or
            (if (composer.changed(contentColor)) 1048576 else 524288)
        // 0x92493 is bit 1 plus the lower bit of all seven pairs, and 599186 is the same value
        // without bit 1. So the second argument is false only when every parameter took its lower
        // bit and bit 1 is clear.
        if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
            composer.startDefaults()
            // When bit 1 of changed is set and the defaults are still valid, the defaults group is
            // skipped. No default expressions run between startDefaults and endDefaults in either
            // case.
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
            }
            composer.endDefaults()
            // The three lambdas are captured in a ColoredContainerContent under key 802957984, and
            // the result becomes the body argument of drawContainer.
            val body = fuo.e(
                802957984, ColoredContainerContent(
                    titleContent, textContent, content, 3.toByte()
                ), composer
            )
            // Shifting right by 9 moves shape's pair 8192/16384 to 16/32 (mask 0x70),
            // containerColor's to 128/256 (0x380) and contentColor's to 1024/2048 (0x1c00). The
            // expression dirty shr 3 and 0xe moves modifier's 16/32 to 2/4, so a changed modifier
            // (32) becomes 4. 0x180000 is always or-ed in.
            val shifted = dirty shr 9
            FieldOps2.drawContainer(
                modifier,
                shape,
                containerColor,
                contentColor,
                null,
                0.0F,
                body,
                composer,
                dirty shr 3 and 0xe or 0x180000 or (shifted and 0x70) or (shifted and 0x380) or (shifted and 0x1c00),
                48
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(ColoredContainerUpdate(
                content, modifier, titleContent, textContent, shape, containerColor, contentColor, changed
            ))
        }
    }

    /**
     * Emits a single node with a remembered LayoutMeasurePolicy and a plain Modifier, then invokes
     * content inside it.
     */
    fun centeredIcon(
        content: ComposableLambda,
        composer: ji7,
        changed: Int,
    ) {
        composer.startRestartGroup(1271829505)
        // Same skip test as titleAndText but applied to changed directly, because content's
        // instance is never compared; the 16 and 128 bits can only come from the caller.
        if (composer.shouldExecute(changed and 1, (changed and 0x93) != 146)) {
            var cachedPolicy = composer.rememberedValue()
            if (cachedPolicy == ComposerConstants.Empty) {
                cachedPolicy = LayoutMeasurePolicy(13.toByte())
                composer.updateRememberedValue(cachedPolicy)
            }
            val measurePolicy = cachedPolicy as IntrinsicMeasurePolicy
            val keyHash = composer.compoundKeyHash.hashCode()
            val compositionLocalMap = composer.currentCompositionLocalMap
            val wrappedModifier = LayoutUtils2.rememberWrapped(composer, Modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(DefaultHolder.DEFAULT)
            } else {
                composer.useNode()
            }
            ComposerHelper.set(composer, measurePolicy, ComposeKeys.SetMeasurePolicy)
            ComposerHelper.set(composer, compositionLocalMap, ComposeKeys.SetCompositionLocalMap)
            val setKeyHash = ComposeKeys.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                NullChecks.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            ComposerHelper.set(composer, wrappedModifier, ComposeKeys.SetModifier)
            // content always receives 6 as its changed flags, whatever this call was passed.
            content.invoke(composer, 6)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(IconUpdate(content, changed, 4.toByte()))
        }
    }
}
