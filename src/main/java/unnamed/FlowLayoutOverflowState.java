/*
 * Holds the overflow indicators of a flow layout, keeping a measured size, a measurable and a
 * placeable for a primary and a secondary slot. measure fills in the sizes and measurables, and
 * getIndicator then picks which stored size applies for the overflow type. Equality and hashing
 * use only the type, so two states with different measurements compare equal.
 */
package unnamed;

public final class FlowLayoutOverflowState {
    public final OverflowType type;

    public OverflowPlaceable primaryCursor;

    public OverflowPlaceable secondaryCursor;

    public PackedIntPair primaryIndicator;

    public PackedIntPair secondaryIndicator;

    public IntrinsicMeasurable primaryMeasure;

    public IntrinsicMeasurable secondaryMeasure;

    public FlowLayoutOverflowState(OverflowType type) {
        this.type = type;
    }

    /**
     * Ordinals 0 and 1 have no indicator and 2 offers only the primary one. Ordinal 3 offers the
     * primary one, and the secondary one when both currentItemIndex + 1 and linesCount are
     * non-negative: index 4 with 2 lines yields the secondary size.
     */
    public final PackedIntPair getIndicator(int currentItemIndex, int linesCount, boolean isPrimary) {
        int ordinal = this.type.ordinal();
        switch (ordinal) {
            case 0:
            case 1:
                return null;

            case 2:
                return isPrimary ? primaryIndicator : null;

            case 3:
                if (isPrimary) {
                    return primaryIndicator;
                } else {
                    boolean shouldUseSecondary = currentItemIndex + 1 >= 0 && linesCount >= 0;
                    return shouldUseSecondary ? secondaryIndicator : null;
                }

            default:
                ExhaustiveChecks.onUnmatchedBranch();
                return null;
        }
    }

    // Measures each given indicator against the horizontally oriented constraints.
    public final void measure(IntrinsicMeasurable primary, IntrinsicMeasurable secondary, long constraints) {
        long orientedConstraints = OrientedConstraints.create(constraints, LayoutOrientation.Horizontal);
        if (primary != null) {
            // The main size is the intrinsic size at the largest main-axis constraint, and the
            // cross size is derived from that main size. The cursor is cleared so that no
            // placeable from an earlier measurement is kept. A null argument leaves its slot
            // untouched.
            int mainSize = primary.intrinsicMainSize(ConstraintValues.mainAxisMax(orientedConstraints));
            long packed = PackedIntPair.pack(mainSize, primary.intrinsicCrossSize(mainSize));
            primaryIndicator = new PackedIntPair(packed);
            primaryMeasure = primary;
            primaryCursor = null;
        }

        if (secondary != null) {
            int mainSize = secondary.intrinsicMainSize(ConstraintValues.mainAxisMax(orientedConstraints));
            long packed = PackedIntPair.pack(mainSize, secondary.intrinsicCrossSize(mainSize));
            secondaryIndicator = new PackedIntPair(packed);
            secondaryMeasure = secondary;
            secondaryCursor = null;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FlowLayoutOverflowState)) return false;
        FlowLayoutOverflowState that = (FlowLayoutOverflowState) other;
        return type == that.type;
    }

    @Override
    public int hashCode() {
        // Consistent with equals, which compares only the type.
        return type.hashCode() * 961;
    }

    @Override
    public String toString() {
        return "FlowLayoutOverflowState(type=" + type +
                ", minLinesToShowCollapse=0, minCrossAxisSizeToShowCollapse=0)";
    }
}
