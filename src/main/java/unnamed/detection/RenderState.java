package unnamed.detection;

/** RenderState StateHolder3 holds (RenderState names unrelated things elsewhere). */
public interface RenderState {
}
