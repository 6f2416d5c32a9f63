package unnamed;

public interface RendererFactory3 {
    /**
     * Finds a renderer for the given property within this render context.
     */
    ValueRenderer<?> findBeanSerializer(RenderContext serializers, RenderedProperty property);
}
