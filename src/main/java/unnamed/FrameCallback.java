/*
 * Callback that receives one frame's aspect ratio, frame time and canvas matrix state.
 */
package unnamed;

import unnamed.canvas.CanvasMatrixState;

public abstract class FrameCallback {
    public abstract void onFrame(float aspectRatio, long frameTime, CanvasMatrixState matrices);
}
