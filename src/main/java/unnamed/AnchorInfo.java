/*
 * Holds a layout anchor (adapter position, pixel coordinate, direction flag and valid flag) and
 * works out its coordinate from a LayoutOrientation kept in delegate. The kind byte picks one of
 * two uses. The no-argument constructor makes a reset anchor, and its delegate must be set to a
 * LayoutOrientation before assignCoordinate or assignFromView run. The five-argument constructor
 * makes a chain node whose delegate is the next AnchorInfo. resolveAnchor walks such a chain, and
 * toString prints either the anchor fields or the whole chain.
 */
package unnamed;

import android.view.View;

public final class AnchorInfo {

    /**
     * Set once by each constructor to 0 or 1, and only toString reads it.
     */
    public final byte kind;

    public int position;

    public int coordinate;

    public boolean layoutFromEnd;

    public boolean valid;

    /**
     * Holds either a LayoutOrientation, which the assign methods cast to, or the next AnchorInfo
     * in the chain, which resolveAnchor and toString cast to; a value of the other type fails with
     * ClassCastException.
     */
    public Object delegate;

    public AnchorInfo(int position, int coordinate, boolean layoutFromEnd, boolean valid, AnchorInfo anchor) {
        this.kind = 1;
        this.position = position;
        this.coordinate = coordinate;
        this.valid = valid;
        if (layoutFromEnd) {
            delegate = anchor;
        } else {
            // When not laid out from the end, the link jumps straight to the resolved node of
            // anchor, so a valid anchor gives a null link.
            delegate = anchor == null ? null : anchor.resolveAnchor();
        }
        this.layoutFromEnd = layoutFromEnd;
    }

    public AnchorInfo() {
        this.kind = 0;
        reset();
    }

    /**
     * Pins the anchor to the padded edge on its own side: the end edge when laying out from the
     * end, the start edge otherwise.
     */
    public final void assignCoordinate() {
        boolean layoutFromEnd = this.layoutFromEnd;
        LayoutOrientation layoutDirection = (LayoutOrientation) delegate;
        coordinate = layoutFromEnd ? layoutDirection.endAfterPadding()
                : layoutDirection.startAfterPadding();
    }

    public final void assignFromView(View view, int position) {
        // Change in total space since the last layout, or 0 while lastTotalSpace is still
        // Integer.MIN_VALUE; a negative value means the space shrank.
        int spaceOccupied =
                Integer.MIN_VALUE == ((LayoutOrientation) delegate).lastTotalSpace ? 0
                        : ((LayoutOrientation) delegate).totalSpace() - ((LayoutOrientation) delegate).lastTotalSpace;
        // With unchanged or grown space the anchor goes straight to the child's edge, and when
        // anchored at the end it is shifted by the growth.
        if (spaceOccupied >= 0) {
            this.position = position;
            if (layoutFromEnd) {
                int childEnd = ((LayoutOrientation) delegate).childEnd(view);
                int padding2 =
                        Integer.MIN_VALUE == ((LayoutOrientation) delegate).lastTotalSpace ? 0
                                : ((LayoutOrientation) delegate).totalSpace() - ((LayoutOrientation) delegate).lastTotalSpace;
                coordinate = padding2 + childEnd;
            } else {
                coordinate = ((LayoutOrientation) delegate).childStart(view);
            }
        } else {
            this.position = position;
            if (layoutFromEnd) {
                // For shrunk space, e.g. endAfterPadding 1000, delta -100 and childEnd 700,
                // maxSize is 400 and coordinate becomes 600.
                int maxSize = ((LayoutOrientation) delegate).endAfterPadding() - spaceOccupied
                        - ((LayoutOrientation) delegate).childEnd(view);
                coordinate = ((LayoutOrientation) delegate).endAfterPadding() - maxSize;
                if (maxSize > 0) {
                    int estimatedSize = ((LayoutOrientation) delegate).childSize(view);
                    int startReference = coordinate - estimatedSize;
                    int orientationHelperStartAfterPadding = ((LayoutOrientation) delegate).startAfterPadding();
                    int childStartAfterPadding = ((LayoutOrientation) delegate).childStart(view);
                    int startOffset = childStartAfterPadding - orientationHelperStartAfterPadding;
                    int previousLayoutTop = Math.min(startOffset, 0) + orientationHelperStartAfterPadding;
                    int startGap = startReference - previousLayoutTop;
                    // Continuing the example with childSize 700, startAfterPadding 0 and
                    // childStart 500: startReference is -100 and startGap is -100, so coordinate
                    // moves by min(400, 100) to 700.
                    if (startGap < 0) {
                        coordinate += Math.min(maxSize, -startGap);
                    }
                }
            } else {
                int childStartAfterPadding2 = ((LayoutOrientation) delegate).childStart(view);
                int orientationHelperStartAfterPadding2 = ((LayoutOrientation) delegate).startAfterPadding();
                int startReference2 = childStartAfterPadding2 - orientationHelperStartAfterPadding2;
                coordinate = childStartAfterPadding2;
                // Only a child that starts past the padded start is moved back, by no more than
                // that distance, and only when endGap2 comes out negative.
                if (startReference2 > 0) {
                    int i = ((LayoutOrientation) delegate).childSize(view);
                    int endReference2 = coordinate + i;
                    int spaceOccupied2 = ((LayoutOrientation) delegate).endAfterPadding() - spaceOccupied;
                    int previousLayoutBottom = ((LayoutOrientation) delegate).childEnd(view);
                    int maxSize2 = spaceOccupied2 - previousLayoutBottom;
                    int endGap2 = ((LayoutOrientation) delegate).endAfterPadding() - Math.min(0, maxSize2) - endReference2;
                    if (endGap2 < 0) {
                        coordinate -= Math.min(startReference2, -endGap2);
                    }
                }
            }
        }
    }

    /**
     * Returns null for a valid node and this for an end-anchored node or the chain's last node;
     * otherwise it recurses into the next link.
     */
    public final AnchorInfo resolveAnchor() {
        return valid ? null : layoutFromEnd ? this : delegate != null ? ((AnchorInfo) delegate).resolveAnchor()
                : this;
    }

    /**
     * delegate is not touched, so a reset anchor keeps its LayoutOrientation.
     */
    public final void reset() {
        position = -1;
        coordinate = Integer.MIN_VALUE;
        layoutFromEnd = false;
        valid = false;
    }

    @Override
    public final String toString() {
        return switch (kind) {
            case 0 -> {
                StringBuilder s = new StringBuilder().append("AnchorInfo{").append("mPosition=")
                        .append(position).append(", mCoordinate=").append(coordinate)
                        .append(", mLayoutFromEnd=").append(layoutFromEnd).append(", mValid=");
                yield StringBuilders.appendAndClose(s, valid, '}');
            }
            default -> {
                StringBuilder sb = new StringBuilder("[");
                // Follows delegate links until null and prints each node as (position,coordinate),
                // e.g. [(3,120)(5,0)].
                for (AnchorInfo anchor = this; anchor != null; anchor = (AnchorInfo) anchor.delegate) {
                    sb.append("(");
                    sb.append(anchor.position);
                    sb.append(",");
                    sb.append(anchor.coordinate);
                    sb.append(")");
                }
                sb.append("]");
                yield sb.toString();
            }
        };
    }
}
