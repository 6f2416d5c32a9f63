/*
 * Finds a ValueRenderer of any type for a property within a rendering context.
 */
package unnamed;

import unnamed.rendering.ValueRenderer;
import unnamed.rendering.RenderContext;
import unnamed.rendering.RenderedProperty;

public interface RendererFactory3 {
    ValueRenderer<?> findBeanSerializer(RenderContext serializers, RenderedProperty property);
}
