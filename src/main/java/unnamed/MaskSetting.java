/*
 * A node holding start and end lengths plus visible and enabled flags, which stay null until set.
 */
package unnamed;

public final class MaskSetting extends ChildContainerNode implements IndirectlyRendered {
    public SvgLength start;
    public SvgLength end;
    public Boolean visible;
    public Boolean enabled;

    @Override
    public final String mask() {
        return "mask";
    }
}
