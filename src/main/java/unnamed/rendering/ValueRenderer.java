package unnamed.rendering;

/** Renderer RendererFactory3 finds (ValueRenderer names unrelated things elsewhere). */
public interface ValueRenderer<T> {
}
