/*
 * A singleton CameraState with no data of its own; its toString returns "UnknownCameraStatus".
 */
package unnamed;

import unnamed.camerastatus.CameraState;

public final class UnknownCameraState extends CameraState {

    public static final UnknownCameraState INSTANCE = new UnknownCameraState();

    public UnknownCameraState() {
    }

    @Override
    public String toString() {
        return "UnknownCameraStatus";
    }
}
