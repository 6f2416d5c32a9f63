/*
 * Builds zoom models for a CameraZoomController, chosen by kind. Kind 0 gives a ZoomValue starting
 * at 1.0 within the controller's minimum and maximum zoom. Any other kind gives a TextState built
 * from the current zoomValue.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ModelSupplier implements Function0 {
    public final byte kind;
    public final CameraZoomController owner;

    public ModelSupplier(CameraZoomController cameraZoomController, byte b) {
        this.kind = b;
        this.owner = cameraZoomController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CameraZoomController cameraZoomController = this.owner;
        switch (this.kind) {
            case 0:
                return new ZoomValue(1.0f, cameraZoomController.minZoom, cameraZoomController.maxZoom);
            default:
                return new TextState((ZoomValue) cameraZoomController.zoomValue.getValue());
        }
    }
}
