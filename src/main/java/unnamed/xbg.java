package unnamed;

/**
 * An SVG length attribute (SvgRootElement's x, y, width, height); its users read no member of it.
 */
public final class xbg {
}
