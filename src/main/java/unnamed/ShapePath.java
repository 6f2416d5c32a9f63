/*
 * Describes one named path with an index, path data and an enabled flag. It creates a ShapeLayer
 * for that path from the composition and the parent layer, ignoring the draw environment. toString
 * shows only the name and index.
 */
package unnamed;

public final class ShapePath implements LayerFactory {
    public final String name;
    public final int index;
    public final PathData pathData;
    public final boolean enabled;

    public ShapePath(String name, int index, PathData pathData, boolean enabled) {
        this.name = name;
        this.index = index;
        this.pathData = pathData;
        this.enabled = enabled;
    }

    @Override
    public final Layer createLayer(StateDrawable composition, DrawEnvironment drawScope, BaseLayer layer) {
        return new ShapeLayer(composition, layer, this);
    }

    @Override
    public final String toString() {
        return "ShapePath{name=" + name + ", index=" + index + '}';
    }
}
