/*
 * Base for ISO-calendar dates that answer temporal queries from one subclass-supplied day count:
 * chronology, precision and local-date queries get fixed answers or go through toEpochDay, time
 * and zone queries get null, and anything else goes to the superclass.
 */
package unnamed;

public abstract class AbstractChronoDate extends TemporalAccessorBase implements Adjuster, Comparable {
    public AbstractChronoDate() {
        super(0);
    }

    public AbstractChronoDate(int i) {
        super(0);
    }

    @Override
    public Object query(TemporalConverter query) {
        if (query == QueryKinds.CHRONOLOGY) {
            return IsoCalendar.INSTANCE;
        }
        if (query == QueryKinds.PRECISION) {
            return DateUnit.DAYS;
        }
        if (query == QueryKinds.LOCAL_DATE) {
            return SimpleLocalDate.ofEpochDay(toEpochDay());
        }
        if (query == QueryKinds.LOCAL_TIME || query == QueryKinds.ZONE || query == QueryKinds.ZONE_ID || query == QueryKinds.OFFSET) {
            return null;
        }
        return super.query(query);
    }

    public abstract long toEpochDay();
}
