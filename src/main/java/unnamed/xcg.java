package unnamed;

/**
 * Base of the SVG elements (SvgRootElement): n() gives the element's tag name.
 */
public abstract class xcg {
    public abstract String n();
}
