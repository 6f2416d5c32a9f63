/*
 * Orders items ascending by priority, then by order; name and label play no part in the
 * comparison.
 */
package unnamed;

public final class PriorityItem
        implements Comparable<PriorityItem> {

    public final int priority;
    public final int order;
    public final String name;
    public final String label;

    /**
     * The arguments come as priority, name, order, label, which differs from the field order.
     */
    public PriorityItem(
            final int priority,
            final String name,
            final int order,
            final String label) {
        this.priority = priority;
        this.order = order;
        this.name = name;
        this.label = label;
    }

    @Override
    public final int compareTo(
            final PriorityItem other) {
        final var priorityDifference =
                this.priority - other.priority;

        // For example, priorities 2 and 5 give -3, so the first item sorts earlier. Equal
        // priorities with orders 4 and 1 give 3.
        return priorityDifference == 0 ?
                (this.order -
                        other.order) :
                priorityDifference;
    }
}
