/*
 * A RangeBound whose text form wraps the endpoint, so an endpoint of 5 prints as /5\.
 */
package unnamed;

public final class SlashedNode extends RangeBound {
    @Override
    public final String toString() {
        return "/" + this.endpoint + "\\";
    }

    public SlashedNode(Comparable comparable) {
        super(comparable);
    }
}
