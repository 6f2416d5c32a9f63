/*
 * Holds a text field's semantics configuration as immutable values, creates a
 * CoreTextFieldSemanticsNode from them, and later pushes new values into an existing node.
 * createDefault copies every field into a fresh node and binds the manager's onStateChanged
 * callback to it. onMessage overwrites the node's fields, invalidates semantics only when
 * something that affects them has changed, and rebinds the manager only when a different manager
 * instance arrives. equals and hashCode compare elements field by field.
 */
package unnamed

class CoreTextFieldSemanticsElement(
    val transformedText: TransformedText,

    val value: TextChange,

    val state: PlaybackController,

    val readOnly: Boolean,

    val enabled: Boolean,

    val offsetMapping: DensityConverter,

    val manager: TextFieldSelectionManager,

    val imeOptions: ImeOptions,

    val focusRequester: FocusRequester,
) : BaseMessageHandler() {

    override fun createDefault(): ModifierNode {
        return CoreTextFieldSemanticsNode().apply {
            transformedText = this@CoreTextFieldSemanticsElement.transformedText
            value = this@CoreTextFieldSemanticsElement.value
            state = this@CoreTextFieldSemanticsElement.state
            readOnly = this@CoreTextFieldSemanticsElement.readOnly
            enabled = this@CoreTextFieldSemanticsElement.enabled
            offsetMapping = this@CoreTextFieldSemanticsElement.offsetMapping
            manager = this@CoreTextFieldSemanticsElement.manager
            imeOptions = this@CoreTextFieldSemanticsElement.imeOptions
            focusRequester = this@CoreTextFieldSemanticsElement.focusRequester
            // Inside apply, this is the new node, so the manager's state-change callback targets
            // it with tag 4; onMessage uses tag 0 when it rebinds.
            manager.onStateChanged = TaggedCallback(this, 4.toByte())
        }
    }

    /**
     * state and manager are compared by reference and the other seven fields by equals, so two
     * elements holding equal but distinct managers are unequal.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is CoreTextFieldSemanticsElement -> false
        this.transformedText != other.transformedText -> false
        this.value != other.value -> false
        this.state !== other.state -> false
        this.readOnly != other.readOnly -> false
        this.enabled != other.enabled -> false
        this.offsetMapping != other.offsetMapping -> false
        this.manager !== other.manager -> false
        this.imeOptions != other.imeOptions -> false
        this.focusRequester != other.focusRequester -> false
        else -> true
    }

    override fun onMessage(node: ModifierNode) {
        // The cast throws if the node was not built by createDefault. The previous values are read
        // before any assignment below because the invalidation check compares against them.
        node as CoreTextFieldSemanticsNode
        val wasEnabled = node.enabled
        val wasInputSession = node.enabled && !node.readOnly
        val prevImeOptions = node.imeOptions
        val prevManager = node.manager

        // whether the updated node will have an input session
        val willRestartInput = enabled && !readOnly
        node.transformedText = transformedText
        node.value = value
        node.state = state
        node.readOnly = readOnly
        node.enabled = enabled
        node.offsetMapping = offsetMapping
        node.manager = manager
        node.imeOptions = imeOptions
        node.focusRequester = focusRequester
        // Example: enabled stays true while readOnly goes from false to true, so wasInputSession
        // is true and willRestartInput is false, and semantics are invalidated. A non-collapsed
        // selection invalidates on every update.
        val needInvalidation =
            enabled != wasEnabled ||
                (willRestartInput != wasInputSession) ||
                (imeOptions != prevImeOptions) ||
                !TextRange.isCollapsed(value.selection)

        if (needInvalidation) {
            node.invalidateSemantics()
        }
        // This is a reference check, so an equal but distinct manager still has its callback
        // rebound to this node.
        if (manager !== prevManager) {
            manager.onStateChanged = TaggedCallback(node, 0.toByte())
        }
    }

    override fun hashCode(): Int {
        var result = transformedText.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + readOnly.hashCode()
        result = 31 * result + enabled.hashCode()
        // isPassword is always false
        result = 31 * result + false.hashCode()
        result = 31 * result + offsetMapping.hashCode()
        result = 31 * result + manager.hashCode()
        result = 31 * result + imeOptions.hashCode()
        result = 31 * result + focusRequester.hashCode()
        return result
    }

    override fun toString(): String =
        "CoreTextFieldSemanticsModifier(" +
            "transformedText=$transformedText, " +
            "value=$value, " +
            "state=$state, " +
            "readOnly=$readOnly, " +
            "enabled=$enabled, " +
            "isPassword=false, " +
            "offsetMapping=$offsetMapping, " +
            "manager=$manager, " +
            "imeOptions=$imeOptions, " +
            "focusRequester=$focusRequester" +
            ")"
}
