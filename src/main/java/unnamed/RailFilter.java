/*
 * Immutable value type that pairs a FilterType with an icon resource id and a label resource id.
 * Equality, hashing and toString all cover exactly these three fields.
 */
package unnamed;

public final class RailFilter {
    public final FilterType filter;
    public final int iconRes;
    public final int labelRes;

    public RailFilter(FilterType filter, int iconRes, int labelRes) {
        this.filter = filter;
        this.iconRes = iconRes;
        this.labelRes = labelRes;
    }

    @Override
    public final boolean equals(Object o) {
        // Identity is checked first. Otherwise the filters are compared with equals and both
        // resource ids with ==.
        return this == o || (o instanceof RailFilter && this.filter.equals(((RailFilter) o).filter) && this.iconRes == ((RailFilter) o).iconRes && this.labelRes == ((RailFilter) o).labelRes);
    }

    @Override
    public final int hashCode() {
        // All three fields feed the hash, so objects that equals reports as equal get equal hash
        // codes.
        return Integer.hashCode(this.labelRes) + HashCombiner.combine(this.iconRes, this.filter.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "RailFilter(filter=" + this.filter + ", iconRes=" + this.iconRes + ", labelRes=" + this.labelRes + ")";
    }
}
