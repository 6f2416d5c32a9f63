package unnamed.rendering;

/** Context RendererFactory3 looks renderers up in (RenderContext names unrelated things elsewhere). */
public interface RenderContext {
}
