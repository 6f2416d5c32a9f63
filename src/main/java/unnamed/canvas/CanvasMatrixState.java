package unnamed.canvas;

/** Matrix state FrameCallback receives each frame (CanvasMatrixState names unrelated classes elsewhere). */
public interface CanvasMatrixState {
}
