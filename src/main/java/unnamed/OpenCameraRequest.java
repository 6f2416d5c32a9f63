/*
 * Holds the arguments of a request to open a virtual camera: the camera reference, the ids of
 * cameras it shares, a graph listener and a closed-connection handler. It is a value object whose
 * fields never change after construction. equals compares the list of ids by content and the other
 * three fields by reference. hashCode mixes all four fields in an order that keeps equal requests
 * hashing alike.
 */
package unnamed;

import java.util.List;

public final class OpenCameraRequest extends ControllerRequest {

    public final List sharedCameraIds;
    public final CameraGraphListener graphListener;
    public final ConnectionClosedHandler foregroundObserver;
    public final VirtualCameraRef cameraIdWrapper;

    /**
     * No argument is checked for null, yet hashCode calls hashCode on all four fields and equals
     * calls equals on sharedCameraIds, so these must be non-null when used.
     */
    public OpenCameraRequest(
            VirtualCameraRef cameraIdWrapper,
            List sharedCameraIds,
            CameraGraphListener graphListener,
            ConnectionClosedHandler foregroundObserver
    ) {
        this.cameraIdWrapper = cameraIdWrapper;
        this.sharedCameraIds = sharedCameraIds;
        this.graphListener = graphListener;
        this.foregroundObserver = foregroundObserver;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof OpenCameraRequest) {
            OpenCameraRequest openCameraRequest = (OpenCameraRequest) obj;
            // Identity is used for the camera reference, listener and handler, so two distinct but
            // equal-looking handler objects make the requests unequal.
            if (this.cameraIdWrapper == openCameraRequest.cameraIdWrapper && this.sharedCameraIds.equals(openCameraRequest.sharedCameraIds) && this.graphListener == openCameraRequest.graphListener) {
                return this.foregroundObserver == openCameraRequest.foregroundObserver;
            }
        }
        return false;
    }

    /**
     * Folds cameraIdWrapper, sharedCameraIds (through StringBuilderFactory.combine with multiplier
     * 31), graphListener, the constant and foregroundObserver, multiplying by 31 between steps.
     * Identity-equal fields share a hashCode, so the result agrees with equals.
     */
    @Override
    public final int hashCode() {
        // 1237 is the hash of the constant isPrewarm = false
        return this.foregroundObserver.hashCode() + ((this.graphListener.hashCode() + StringBuilderFactory.combine(this.cameraIdWrapper.hashCode() * 31, 31, this.sharedCameraIds)) * 31 + 1237) * 31;
    }

    /**
     * The label printed is RequestOpen, and isPrewarm is reported as false for every instance.
     */
    @Override
    public final String toString() {
        return "RequestOpen(virtualCamera=" + this.cameraIdWrapper + ", sharedCameraIds=" + this.sharedCameraIds + ", graphListener=" + this.graphListener + ", isPrewarm=false, isForegroundObserver=" + this.foregroundObserver + ")";
    }

}
