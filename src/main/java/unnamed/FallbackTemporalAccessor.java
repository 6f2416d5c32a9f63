/*
 * Combines two sources behind one temporal accessor. Date-based fields go to dateBasedField when
 * it is present, and every other field, or all fields when it is null, goes to fallbackField.
 * Queries for chronology and zone return the values stored at construction. A precision query goes
 * to the fallback. Any other query calls queryFrom on this accessor, so it reads fields through
 * the same routing.
 */
package unnamed;

public final class FallbackTemporalAccessor extends TemporalAccessorBase {
    public final DateSource dateBasedField;
    public final TemporalSource fallbackField;
    public final ChronologyBase chronology;
    public final ZoneFormatter zone;

    public FallbackTemporalAccessor(DateSource dateBasedField, TemporalSource fallbackField, ChronologyBase chronology, ZoneFormatter zone) {
        super(0);
        this.dateBasedField = dateBasedField;
        this.fallbackField = fallbackField;
        this.chronology = chronology;
        this.zone = zone;
    }

    @Override
    public final long getLong(DateTimeField field) {
        // getLong, range and isSupported all apply the same test, so a field is always answered by
        // one source.
        if (this.dateBasedField != null && field.isDateBased()) {
            return this.dateBasedField.getLong(field);
        }
        return this.fallbackField.getLong(field);
    }

    @Override
    public final FieldRange range(DateTimeField field) {
        if (this.dateBasedField != null && field.isDateBased()) {
            return this.dateBasedField.range(field);
        }
        return this.fallbackField.range(field);
    }

    @Override
    public final boolean isSupported(DateTimeField field) {
        if (this.dateBasedField != null && field.isDateBased()) {
            return this.dateBasedField.isSupported(field);
        }
        return this.fallbackField.isSupported(field);
    }

    @Override
    public final Object query(OptionsProvider2 query) {
        if (query == StandardQueries.CHRONOLOGY) {
            return this.chronology;
        } else if (query == StandardQueries.ZONE) {
            return this.zone;
        } else if (query == StandardQueries.PRECISION) {
            return this.fallbackField.query(query);
        } else {
            // Passing this, not either source, keeps the field routing above in effect for custom
            // queries.
            return query.queryFrom(this);
        }
    }
}
