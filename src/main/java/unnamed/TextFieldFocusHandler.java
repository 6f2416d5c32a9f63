/*
 * Links a text input handler to the node it is attached to and forwards close and resume to the
 * dismiss callback found from that node.
 */
package unnamed;

public abstract class TextFieldFocusHandler implements PlatformTextInputHandler {
    public LegacyPlatformTextInputNode modifierNode;

    @Override
    public final void close() {
        DismissCallback callback;
        LegacyPlatformTextInputNode legacyPlatformTextInputNode = this.modifierNode;
        // Does nothing while no node is attached or when the lookup under DISMISS_CALLBACK finds
        // nothing; a found callback must be a CameraActionsBridge or the cast throws.
        if (legacyPlatformTextInputNode != null && (callback = (DismissCallback) ModifierLocalLookup.find(legacyPlatformTextInputNode, ModifierKeys.DISMISS_CALLBACK)) != null) {
            ((CameraActionsBridge) callback).close();
        }
    }

    @Override
    public final void resume() {
        DismissCallback callback;
        LegacyPlatformTextInputNode legacyPlatformTextInputNode = this.modifierNode;
        if (legacyPlatformTextInputNode != null && (callback = (DismissCallback) ModifierLocalLookup.find(legacyPlatformTextInputNode, ModifierKeys.DISMISS_CALLBACK)) != null) {
            ((CameraActionsBridge) callback).resumeIfActive();
        }
    }

    public final void detachModifierNode(LegacyPlatformTextInputNode legacyPlatformTextInputNode) {
        LegacyPlatformTextInputNode legacyPlatformTextInputNode2 = this.modifierNode;
        // Only the node currently held should be detached; a mismatch goes to checkState with both
        // nodes in the message, and the field is then cleared.
        if (legacyPlatformTextInputNode2 != legacyPlatformTextInputNode) {
            Preconditions4.checkState("Expected textInputModifierNode to be " + legacyPlatformTextInputNode + " but was " + legacyPlatformTextInputNode2);
        }
        this.modifierNode = null;
    }
}
