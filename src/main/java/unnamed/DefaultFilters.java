/*
 * Holds two shared filter specs, both tagged with byte 5, wrapping the primary and secondary
 * sources from FilterFactory.
 */
package unnamed;

public abstract class DefaultFilters {

    public static final FilterSpec PRIMARY_FILTER = new FilterSpec((byte) 5, new ItemFilter(FilterFactory.primarySource));
    public static final FilterSpec SECONDARY_FILTER = new FilterSpec((byte) 5, new AltItemFilter(FilterFactory.secondarySource));
}
