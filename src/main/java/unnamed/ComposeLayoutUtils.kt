/*
 * Builds a row of three clickable icon-and-label columns directly on a composer, and provides
 * helpers for modifier nodes, texture matrices, polling and zigzag decoding. The row function
 * opens a restart group and skips its body when no input changed. Otherwise it emits a row node
 * and three column nodes, each with a remembered interaction source and click lambda, and then
 * stores a restart block. The node helpers go from a modifier node to its coordinator, layout node
 * and owner, and throw when the node is detached. addChildNodes and lastNodeOrNull act as a stack,
 * and pollWithDelay relies on awaitBooleanSafely so that failures count as not ready and are
 * retried.
 */
package unnamed

import android.opengl.Matrix
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

/**
 * Row of three weighted, clickable columns, each with an image and a label.
 * The row's layout result is kept in a remembered state that the first and
 * third click callbacks receive.
 */
@Suppress("UNCHECKED_CAST")
fun ComposeIconTextRows(
    modifier: Modifier2,
    onClick: (Any?) -> Unit,
    launcher: LaunchHandle,
    onValueChange: (Any?) -> Unit,
    composer: UiComposer,
    changed: Int
) {
    // Opens a group keyed by this fixed number; endRestartGroup at the bottom closes it on both
    // the executing and the skipping path.
    composer.startRestartGroup(-1930888703)
    // Each parameter owns a pair of bits, the higher set when it changed and the lower when
    // unchanged: modifier gives 4 or 2, onClick 32 or 16, launcher 256 or 128, onValueChange 2048
    // or 1024, all ORed onto the caller's changed bits.
    val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or
        (if (composer.changedInstance(onClick)) 32 else 16) or
        (if (composer.changedInstance(launcher)) 256 else 128) or
        (if (composer.changedInstance(onValueChange)) 2048 else 1024)
    // The second argument is false only when masking with 0x493 leaves exactly 1170
    // (2+16+128+1024), that is, all four parameters reported unchanged and bit 1 is clear; any
    // change lets the body run.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        // rememberedValue takes no key, so each call is matched by position; the order size state,
        // size callback, then per column interaction source and click lambda must stay the same on
        // every composition.
        var sizeValue = composer.rememberedValue()
        val empty = ComposerConstants.EMPTY
        // The state is created only while the slot is still EMPTY, so the measured size survives
        // recomposition.
        if (sizeValue === empty) {
            sizeValue = StateFactory.createMutableState(SizeValue(0L))
            composer.updateRememberedValue(sizeValue)
        }
        val sizeState = sizeValue as MutableValueState
        val wrapped = SizeModifiers.wrapContent(modifier, null, 3)
        var sizeCallback = composer.rememberedValue()
        if (sizeCallback === empty) {
            // Built once like sizeState; the state it writes to keeps its identity, so it never
            // needs rebuilding.
            sizeCallback = StateUpdateCallback(sizeState, 2.toByte())
            composer.updateRememberedValue(sizeCallback)
        }
        val rowModifier = LayoutCallbacks.observeLayout(wrapped, sizeCallback as Function1<Any?, Unit>)
        val rowPolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.START, Alignments.centerVertically, composer, 0)
        val rowKeyHash = composer.compoundKeyHash.hashCode()
        val rowLocals = composer.currentCompositionLocalMap()
        val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
        // On first insertion a new row node comes from nodeFactory; on recomposition the existing
        // node is reused. It stays open until the last end(true), so the three columns become its
        // children.
        composer.startReusableNode()
        val inserting = composer.inserting
        val nodeFactory = ComposeRoot.nodeFactory
        if (inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        // The same four updaters push measure policy, composition locals, key hash and modifier to
        // every node here, so the columns reuse these references.
        val setMeasurePolicy = NodeUpdaters.setMeasurePolicy
        NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
        val setCompositionLocals = NodeUpdaters.setCompositionLocals
        NodeUpdater.set(composer, rowLocals, setCompositionLocals)
        val setKeyHash = NodeUpdaters.setCompositeKeyHash
        NodeUpdater.set(composer, rowKeyHash, setKeyHash)
        NodeUpdater.finishKeyHash(composer)
        val setModifier = NodeUpdaters.setModifier
        NodeUpdater.set(composer, rowMaterialized, setModifier)

        val centerHorizontally = Alignments.centerHorizontally
        val firstWeight = WeightModifier(1.0f, true)
        val firstSourceValue = composer.rememberedValue()
        val firstSource = (if (firstSourceValue === empty) ComposeHelpers.rememberInteractionSource(composer) else firstSourceValue) as InteractionSourceState
        // True only when onClick reported changed (32 in its 0x70 slot); the click lambda is then
        // rebuilt to call the new callback, otherwise the remembered one is kept.
        val firstChanged = (dirty and 0x70) == 32
        var firstClick = composer.rememberedValue()
        if (firstChanged || firstClick === empty) {
            firstClick = StateCallbackLambda(onClick, sizeState, 5.toByte())
            composer.updateRememberedValue(firstClick)
        }
        val firstModifier = ClickableModifiers.clickableWith(firstWeight, firstSource, null, false, null, firstClick as Function0<Unit>, 28)
        val centerArrangement = ArrangementTop.CENTER
        val firstPolicy = ColumnPolicies.columnMeasurePolicy(centerArrangement, centerHorizontally, composer, 48)
        val firstKeyHash = composer.compoundKeyHash.hashCode()
        val firstLocals = composer.currentCompositionLocalMap()
        val firstMaterialized = ModifierMaterializer.materialize(composer, firstModifier)
        // Column nodes use the same create-or-reuse step as the row, and each stays open until its
        // own end(true).
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, firstPolicy, setMeasurePolicy)
        NodeUpdater.set(composer, firstLocals, setCompositionLocals)
        BuilderFinisher.setKeyHash(firstKeyHash, composer, setKeyHash, composer)
        NodeUpdater.set(composer, firstMaterialized, setModifier)
        // The image and label become this column's children, placed by firstPolicy with centred
        // arrangement and horizontal alignment.
        ImageComposable.image(ResourcePainters.painterFor(2131231845, 0, composer), null, null, null, null, 0.0f, null, composer, 56, 124)
        val emptyModifier = EmptyModifier.INSTANCE
        val firstLabel = BuilderAppender.spacedString(8.0f, 2132018126, composer, composer, emptyModifier)
        // The same 12 sp size and labelColor are used for all three labels.
        val fontSize = SpUnits.sp(12)
        val labelColor = ColorPalette.labelColor
        TextComposable.text(firstLabel, null, labelColor, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058)
        // Closes the first column node; without it the next column would be nested inside this
        // one.
        composer.end(true)

        val secondWeight = WeightModifier(1.0f, true)
        val secondSourceValue = composer.rememberedValue()
        val secondSource = (if (secondSourceValue === empty) ComposeHelpers.rememberInteractionSource(composer) else secondSourceValue) as InteractionSourceState
        // True only when launcher reported changed (256 in its 0x380 slot), which rebuilds the
        // launch lambda.
        val secondChanged = (dirty and 0x380) == 256
        var secondClick = composer.rememberedValue()
        if (secondChanged || secondClick === empty) {
            // Unlike the other two columns, this click wraps only launcher and gets no sizeState.
            secondClick = LaunchLambda(21.toByte(), launcher)
            composer.updateRememberedValue(secondClick)
        }
        val secondModifier = ClickableModifiers.clickableWith(secondWeight, secondSource, null, false, null, secondClick as Function0<Unit>, 28)
        val secondPolicy = ColumnPolicies.columnMeasurePolicy(centerArrangement, centerHorizontally, composer, 48)
        val secondKeyHash = composer.compoundKeyHash.hashCode()
        val secondLocals = composer.currentCompositionLocalMap()
        val secondMaterialized = ModifierMaterializer.materialize(composer, secondModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, secondPolicy, setMeasurePolicy)
        NodeUpdater.set(composer, secondLocals, setCompositionLocals)
        BuilderFinisher.setKeyHash(secondKeyHash, composer, setKeyHash, composer)
        NodeUpdater.set(composer, secondMaterialized, setModifier)
        ImageComposable.image(ResourcePainters.painterFor(2131231837, 0, composer), null, null, null, null, 0.0f, null, composer, 56, 124)
        TextComposable.text(BuilderAppender.spacedString(8.0f, 2132017405, composer, composer, emptyModifier), null, labelColor, SpUnits.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0,
            null, null, composer, 3456, 0, 131058)
        composer.end(true)

        val thirdWeight = WeightModifier(1.0f, true)
        val thirdSourceValue = composer.rememberedValue()
        val thirdSource = (if (thirdSourceValue === empty) ComposeHelpers.rememberInteractionSource(composer) else thirdSourceValue) as InteractionSourceState
        // True only when onValueChange reported changed (2048 in its 0x1c00 slot).
        val thirdChanged = (dirty and 0x1c00) == 2048
        var thirdClick = composer.rememberedValue()
        if (thirdChanged || thirdClick === empty) {
            // Receives the same sizeState as the first column.
            thirdClick = StateCallbackLambda(onValueChange, sizeState, 6.toByte())
            composer.updateRememberedValue(thirdClick)
        }
        val thirdModifier = ClickableModifiers.clickableWith(thirdWeight, thirdSource, null, false, null, thirdClick as Function0<Unit>, 28)
        val thirdPolicy = ColumnPolicies.columnMeasurePolicy(centerArrangement, centerHorizontally, composer, 48)
        val thirdKeyHash = composer.compoundKeyHash.hashCode()
        val thirdLocals = composer.currentCompositionLocalMap()
        val thirdMaterialized = ModifierMaterializer.materialize(composer, thirdModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, thirdPolicy, setMeasurePolicy)
        NodeUpdater.set(composer, thirdLocals, setCompositionLocals)
        BuilderFinisher.setKeyHash(thirdKeyHash, composer, setKeyHash, composer)
        NodeUpdater.set(composer, thirdMaterialized, setModifier)
        ImageComposable.image(ResourcePainters.painterFor(2131231844, 0, composer), null, null, null, null, 0.0f, null, composer, 56, 124)
        TextComposable.text(BuilderAppender.spacedString(8.0f, 2132018053, composer, composer, emptyModifier), null, labelColor, SpUnits.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0,
            null, null, composer, 3456, 0, 131058)
        composer.end(true)
        // Closes the row node opened before the first column.
        composer.end(true)
    } else {
        // Nothing changed, so the group is kept as it stands and no node is touched.
        composer.skipToGroupEnd()
    }
    // When a scope comes back, its update block stores the original changed value and all four
    // parameters, so a restart rebuilds this row with the same inputs.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = RestartLambda(19.toByte(), changed, modifier, onClick, launcher, onValueChange)
    }
}

/** Adds the head node of each child of [node]'s layout node, last child first. */
fun OperationItem.addChildNodes(node: Node) {
    val children = node.requireLayoutNode().childrenVector()
    // Starts at the last filled slot, and content may have more slots than size, so reads stay
    // below size. Pushing last-first lets lastNodeOrNull, which removes from the end, return the
    // first child first.
    var index = children.size - 1
    val content = children.content
    if (index < content.size) {
        while (index >= 0) {
            // Each child contributes only the head of its node chain.
            add((content[index] as ComposeRoot).nodeChain.head as Node)
            index--
        }
    }
}

/**
 * Returns node itself, or the first LayoutAwareNode found among its delegates, but only when bit 2
 * is set in node.kindSet; otherwise, or when nothing matches, it returns null.
 */
fun findDelegateNode(node: Node): LayoutAwareNode? {
    if ((node.kindSet and 2) != 0) {
        if (node is LayoutAwareNode) return node
        if (node is DelegatingModifierNode) {
            var delegate = node.delegate
            while (delegate != null) {
                if (delegate is LayoutAwareNode) return delegate
                // A delegating delegate that also has bit 2 is entered through its own delegate;
                // any other delegate is passed by moving to its child, and the walk ends when the
                // chain runs out.
                delegate = if (delegate is DelegatingModifierNode && (delegate.kindSet and 2) != 0) {
                    delegate.delegate
                } else {
                    delegate.child
                }
            }
        }
    }
    return null
}

/** Removes and returns the last node, or null when the vector is null or empty. */
fun OperationItem?.lastNodeOrNull(): Node? {
    if (this != null) {
        val count = size
        if (count != 0) {
            return removeAt(count - 1) as Node
        }
    }
    return null
}

/**
 * android.opengl.Matrix calls post-multiply, so a point is shifted by -0.5 first, rotated about z,
 * then shifted back; this rotates around (0.5, 0.5). For example, 90 degrees maps (1, 0.5) to
 * (0.5, 1).
 */
fun rotateAroundCenter(degrees: Float, matrix: FloatArray) {
    Matrix.translateM(matrix, 0, 0.5f, 0.5f, 0f)
    Matrix.rotateM(matrix, 0, degrees, 0f, 0f, 1f)
    Matrix.translateM(matrix, 0, -0.5f, -0.5f, 0f)
}

/**
 * Points are shifted down by 0.5, negated in y, then shifted back, so y becomes 1 - y and x is
 * kept: y = 0.25 ends at 0.75.
 */
fun FloatArray.flipVertically() {
    Matrix.translateM(this, 0, 0.0f, 0.5f, 0f)
    Matrix.scaleM(this, 0, 1f, -1f, 1f)
    Matrix.translateM(this, 0, -0.0f, -0.5f, 0f)
}

/**
 * Repeats both checks until each has returned true once; a check that already succeeded is not run
 * again. Group ids in COMBINED_KEYS start with the token counted as ready, so only the fragment is
 * awaited.
 */
suspend fun pollWithDelay(
    groupId: String,
    delayMillis: Long,
    fragment: FragmentTokenLoader,
    token: FragmentToken,
    onWait: WaitCallback,
) {
    var fragmentReady = false
    var tokenReady = groupId in NetworkConstants.COMBINED_KEYS

    while (true) {
        if (!fragmentReady) fragmentReady = awaitBooleanSafely(fragment)
        if (!tokenReady) tokenReady = awaitBooleanSafely(token)
        // onWait runs after every round, including the final one that returns.
        onWait()

        if (fragmentReady && tokenReady) return

        // delay is cancellable, so cancelling the caller also ends this loop.
        delay(delayMillis)
    }
}

/**
 * Checks cancellation before and after the block so that a cancelled coroutine never reports a
 * result.
 */
suspend fun awaitBooleanSafely(block: suspend () -> Boolean): Boolean {
    return try {
        coroutineContext.ensureActive()
        block().also { coroutineContext.ensureActive() }
    } catch (cancelled: CancellationException) {
        throw cancelled
    } catch (e: Exception) {
        AppLogger.w(e)
        false
    }
}

/**
 * Asks the system autofill manager to fill this node at its tracked on-screen bounds. It returns
 * without a request when the node is virtual, there is no autofill controller, the semantics id is
 * not tracked, or the tracked node's layoutState is -4.
 */
fun Subscription2.requestAutofillForNode() {
    val layoutNode = requireLayoutNode()
    if (layoutNode.isVirtual) return
    val autofillManager = LayoutNodeOwners.ownerOf(layoutNode).autofillController ?: return
    val boundsOnScreen = autofillManager.tempRect
    val tracker = autofillManager.rectTracker
    val trackedNode = tracker.nodesById.get(layoutNode.semanticsId) as ComposeRoot? ?: return
    if (trackedNode.layoutState == -4) return
    val rectStore = tracker.rectStore
    val index = tracker.indexOf(trackedNode)
    // Each node's bounds are packed as two longs: (left, top) and (right, bottom).
    val values = rectStore.values as LongArray
    val topLeft = values[index]
    val bottomRight = values[index + 1]
    // High 32 bits hold left and right, low 32 bits hold top and bottom; toInt() keeps only the
    // low half. For example, topLeft = (10L shl 32) or 20 gives left 10 and top 20.
    boundsOnScreen.set((topLeft shr 32).toInt(), topLeft.toInt(), (bottomRight shr 32).toInt(), bottomRight.toInt())
    autofillManager.platformAutofill.systemManager().requestAutofill(autofillManager.hostView, layoutNode.semanticsId, boundsOnScreen)
}

/**
 * Returns coordinator.wrapped when node is its coordinator's tail and
 * NodeKinds.includeSelfInTraversal(type) holds, otherwise the node's own coordinator; the !!
 * throws if either is null.
 */
fun getCoordinatesAt(node: Subscription2, type: Int): LayoutCoordinator {
    val coordinator = (node as Node).node.coordinator!!
    return if (coordinator.tail() === node && NodeKinds.includeSelfInTraversal(type)) {
        coordinator.wrapped!!
    } else {
        coordinator
    }
}

/**
 * Throws when the node is detached, then takes the coordinator for kind 2 and throws again if that
 * coordinator's tail is detached.
 */
fun Subscription2.requireLayoutCoordinates(): LayoutCoordinator {
    if (!(this as Node).node.isAttached) {
        StateErrors.throwIllegalState("Cannot get LayoutCoordinates, Modifier.Node is not attached.")
    }
    return getCoordinatesAt(this, 2).also {
        if (!it.tail().isAttached) {
            StateErrors.throwIllegalState("LayoutCoordinates is not attached.")
        }
    }
}

/**
 * Throws instead of returning null when the node has no coordinator.
 */
fun Subscription2.requireLayoutNode(): ComposeRoot {
    val coordinator = (this as Node).node.coordinator
        ?: throw ErrorFactory.illegalState("Cannot obtain node coordinator. Is the Modifier.Node attached?")
    return coordinator.layoutNode
}

/**
 * The owner is read from reconcileSpacerCache on the layout node, and a null value throws.
 */
fun Subscription2.requireOwner(): ComposeHostView {
    return requireLayoutNode().reconcileSpacerCache ?: throw ErrorFactory.illegalState("This node does not have an owner.")
}

/**
 * Zigzag decoding: the low bit gives the sign and the other bits the magnitude, so 4 gives 2, 3
 * gives -2, 1 gives -1 and 0 gives 0.
 */
fun decodeZigZag(value: Int): Int = value ushr 1 xor -(value and 1)
