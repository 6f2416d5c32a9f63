/*
 * A marker data node holding a flag, four Bound values and a nullable Float value. tagName always
 * reports it as "marker".
 */
package unnamed;

public final class MarkerElement extends MarkerOverlay implements MarkerProvider {
    public boolean flag;
    public Bound firstBound;
    public Bound secondBound;
    public Bound thirdBound;
    public Bound fourthBound;
    public Float value;

    @Override
    public final String tagName() {
        return "marker";
    }
}
