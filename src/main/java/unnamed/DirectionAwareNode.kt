/*
 * Keeps one child delegate node attached and forwards the node's settings to a LayoutDelegate it
 * creates on first attach. The child is taken from ltrDelegate, passed in through updateState, or,
 * when reverseLayout is set, from rtlDelegate, built from the ModifierLocalDirectionality value.
 * updateState and onModifierLocalChanged detach the recorded placeable when the choice may have
 * changed, call updateDelegate to attach the current one, and then push the settings to
 * delegateNode. placeable records the node that updateDelegate attached, so it can be removed
 * later or attached again.
 */
package unnamed

class DirectionAwareNode : ModifierNodeBase(), LayoutAwareNode, GlobalPositionAwareNode {
    var clipEnabled: Boolean = false
    var fontFamilyResolver: ValueProducer? = null
    var layoutScope: Measurer? = null

    var textMeasurer: TextMeasurerHolder? = null
    var orientation: ScrollAxis? = null
    var measureHelper: MeasureHelper? = null
    var reverseLayout: Boolean = false
    /**
     * Delegate supplied through updateState; it is the active one while reverseLayout is false.
     */
    var ltrDelegate: NodeProvider? = null
    /**
     * Built from the modifier-local value inside updateDelegate while reverseLayout is true, and
     * cleared whenever that value changes.
     */
    var rtlDelegate: NodeProvider? = null
    /**
     * The effectNode attached by updateDelegate, or null when none has been recorded; it must be
     * removed before a different delegate is chosen.
     */
    var placeable: ContentBase? = null
    /**
     * Created once in onAttach and then reused; null until the first attach.
     */
    var delegateNode: LayoutDelegate? = null
    var isRtl = false
    /**
     * Last value read from ModifierLocalDirectionality, kept so onModifierLocalChanged can detect
     * a change.
     */
    var modifierLocal: CacheKey3? = null

    /**
     * Calls updateState only when the computed flag differs from the stored isRtl, passing the
     * node's current settings back in.
     */
    override fun updateLayoutDirection() {
        val newIsRtl = computeIsRtl()
        if (isRtl != newIsRtl) {
            isRtl = newIsRtl
            updateState(
                measureHelper = measureHelper,
                orientation = orientation,
                reverseLayout = reverseLayout,
                delegate = if (reverseLayout) rtlDelegate else ltrDelegate,
                clipEnabled = clipEnabled,
                fontFamilyResolver = fontFamilyResolver,
                measurer = layoutScope,
                measurerHolder = textMeasurer
            )
        }
    }

    /**
     * On a new modifier-local value, drops rtlDelegate and the attached node so that
     * updateDelegate rebuilds from the new value before delegateNode receives the settings.
     */
    override fun onModifierLocalChanged() {
        val newModifierLocal = ModifierLocalLookup.readValue(this, ModifierLocalDirectionality) as CacheKey3?
        if (newModifierLocal != modifierLocal) {
            modifierLocal = newModifierLocal
            rtlDelegate = null
            // Detach before clearing the reference; otherwise the old node would stay attached
            // with nothing left to remove it.
            placeable?.also { removeDelegate(it) }
            placeable = null
            updateDelegate()

            delegateNode?.update(
                measureHelper = measureHelper,
                orientation = orientation,
                textMeasurer = textMeasurer,
                measurer = layoutScope,
                fontFamilyResolver = fontFamilyResolver,
                clipEnabled = clipEnabled,
                delegate = if (reverseLayout) rtlDelegate else ltrDelegate,
                isRtl = isRtl,
            )
        }
    }

    override val canFocus: Boolean
        get() = false

    /**
     * isRtl is computed here because computeIsRtl reads the layout node only while attached; the
     * null check means a re-attach reuses the existing delegateNode.
     */
    override fun onAttach() {
        isRtl = computeIsRtl()
        updateDelegate()
        if (delegateNode == null) {
            delegateNode = LayoutDelegate(
                measurer = layoutScope,
                textMeasurer = textMeasurer,
                delegate = if (reverseLayout) rtlDelegate else ltrDelegate,
                orientation = orientation,
                measureHelper = measureHelper,
                fontFamilyResolver = fontFamilyResolver,
                clipEnabled = clipEnabled,
                isRtl = isRtl,
            ).also { attachDelegate(it) }
        }
    }

    override fun onDetach() {
        // placeable keeps its reference, so on the next attach updateDelegate takes its second
        // branch and attaches the same node again.
        placeable?.also { removeDelegate(it) }
    }

    /**
     * Stores the settings and swaps the attached child only when reverseLayout toggles, or when
     * ltrDelegate changes while it is the active one; for example, a new ltrDelegate that arrives
     * while reverseLayout stays true is stored without reattaching.
     */
    fun updateState(
        delegate: NodeProvider?,
        measurerHolder: TextMeasurerHolder?,
        fontFamilyResolver: ValueProducer?,
        measurer: Measurer?,
        orientation: ScrollAxis?,
        measureHelper: MeasureHelper?,
        reverseLayout: Boolean,
        clipEnabled: Boolean,
    ) {
        this.measureHelper = measureHelper
        this.orientation = orientation
        var reverseLayoutChanged = false
        if (this.reverseLayout != reverseLayout) {
            this.reverseLayout = reverseLayout
            reverseLayoutChanged = true
        }
        var delegateChanged = false
        if (ltrDelegate != delegate) {
            ltrDelegate = delegate
            delegateChanged = true
        }
        if (reverseLayoutChanged || (delegateChanged && !reverseLayout)) {
            placeable?.also { removeDelegate(it) }
            placeable = null
            updateDelegate()
        }

        this.clipEnabled = clipEnabled
        this.fontFamilyResolver = fontFamilyResolver
        this.layoutScope = measurer
        this.textMeasurer = measurerHolder
        // Recomputed after orientation is stored, because computeIsRtl reads orientation.
        this.isRtl = computeIsRtl()

        delegateNode?.update(
            measureHelper = measureHelper,
            orientation = orientation,
            delegate = if (reverseLayout) rtlDelegate else ltrDelegate,
            textMeasurer = measurerHolder,
            measurer = measurer,
            fontFamilyResolver = fontFamilyResolver,
            clipEnabled = clipEnabled,
            isRtl = isRtl
        )
    }

    /**
     * Attaches the node of the current delegate unless it is already attached.
     */
    fun updateDelegate() {
        // With nothing recorded, this attaches the active delegate's effectNode and records it;
        // with a recorded node that is detached, as after onDetach, it attaches that node again.
        val deferredModifier = placeable
        if (deferredModifier == null) {
            if (reverseLayout) {
                // The modifier local is read inside ObserverNodes.observeReads, and the result
                // replaces rtlDelegate each time this branch runs.
                ObserverNodes.observeReads(this) {
                    rtlDelegate = (ModifierLocalLookup.readValue(this, ModifierLocalDirectionality) as CacheKey3?)
                        ?.createDelegate()
                }
            }
            (if (reverseLayout) rtlDelegate else ltrDelegate)?.apply {
                // If the effectNode is already attached, it is neither attached again nor
                // recorded, so placeable stays null.
                if (!effectNode.node.isAttached) {
                    attachDelegate(effectNode)
                    placeable = effectNode
                }
            }
        } else if (!(deferredModifier as ModifierNode).node.isAttached) {
            attachDelegate(deferredModifier)
        }
    }

    fun computeIsRtl(): Boolean {
        var layoutDirection = Direction.Ltr
        // The layout node is read only while attached; before that, the direction stays Ltr.
        if (isAttached) {
            layoutDirection = ComposeLayoutUtils.requireLayoutNode(this).layoutDirection
        }
        return layoutDirection != Direction.Rtl || orientation == ScrollAxis.Vertical
    }
}
