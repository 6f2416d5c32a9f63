/*
 * Element type whose n() returns the tag "svg", with x, y, width and height xbg attributes.
 */
package unnamed;

public final class SvgRootElement extends xcg {

    public xbg attrX;
    public xbg attrY;
    public xbg attrWidth;
    public xbg attrHeight;

    @Override
    public final String n() {
        return "svg";
    }
}
