/*
 * Sets the hover pointer icon on the hosting view through the pointer icon service found from this
 * node. If no service is found, setStyle does nothing; a null style falls back to the default
 * icon.
 */
package unnamed;

public final class PointerHoverIconNode extends BaseFloatingFragment {
    @Override
    public final void setStyle(CameraConfig style) {
        PointerIconService service = (PointerIconService) ModifierLocalLookup.lookup(this, CompositionLocals.pointerIconService);
        if (service != null) {
            // The cast assumes the Android implementation; any other service type fails with
            // ClassCastException.
            AndroidPointerIconService androidService = (AndroidPointerIconService) service;
            // Fall back to the default icon when none is given
            if (style == null) {
                PointerIcons.companion.getClass();
                style = ModifierLocalLookup.defaultIcon;
            }
            PointerIconApi.INSTANCE.setIcon(androidService.view, style);
        }
    }

    @Override
    public final Object inspectorKey() {
        return "androidx.compose.ui.input.pointer.PointerHoverIcon";
    }

    public PointerHoverIconNode(CameraConfig style, ModifierConfig settings) {
        super(style, settings);
    }
}
