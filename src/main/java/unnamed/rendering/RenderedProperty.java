package unnamed.rendering;

/** Property RendererFactory3 finds a renderer for. */
public interface RenderedProperty {
}
