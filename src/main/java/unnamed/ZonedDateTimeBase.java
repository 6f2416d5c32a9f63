/*
 * Shared behavior for a zoned date-time whose concrete type is ZonedDateTimeValue, which the
 * methods cast this to. Ordering compares the instant first (epoch seconds, then nanoseconds),
 * then the local date-time, then the zone id, so equal instants in different zones still differ.
 * get and query answer offset, zone, chronology, precision and local parts from the stored
 * date-time and offset. toEpochSecond derives the instant by subtracting the offset from the local
 * seconds.
 */
package unnamed;

public abstract class ZonedDateTimeBase extends TemporalAccessorBase implements Comparable {
    public ZonedDateTimeBase() {
        super(0);
    }

    @Override
    public final int compareTo(final Object o) {
        final ZonedDateTimeBase zonedDateTime = (ZonedDateTimeBase)o;
        int n = WalletUiUtils.compareLongs(this.toEpochSecond(), zonedDateTime.toEpochSecond());
        if (n == 0) {
            // With equal epoch seconds, the nanosecond difference decides the order, and its sign
            // is the result.
            n = ((ZonedDateTimeValue)this).dateTime.time.nano - ((ZonedDateTimeValue)zonedDateTime).dateTime.time.nano;
            if (n == 0) {
                // Same instant: the local date-time breaks the tie. For example, 10:00 at +01:00
                // compares greater than 09:00 at offset zero.
                n = ((ZonedDateTimeValue)this).dateTime.compareDateTime(((ZonedDateTimeValue)zonedDateTime).dateTime);
                if (n == 0) {
                    n = ((ZonedDateTimeValue)this).zone.getId().compareTo(((ZonedDateTimeValue)zonedDateTime).zone.getId());
                    if (n == 0) {
                        final GregorianChronology instance = GregorianChronology.INSTANCE;
                        ((ZonedDateTimeValue)zonedDateTime).dateTime.date.getClass();
                        return 0;
                    }
                }
            }
        }
        return n;
    }
    
    @Override
    public int get(final FieldDef set) {
        if (set instanceof ChronoFieldAlias) {
            switch (((ChronoFieldAlias)set).ordinal()) {
                // Ordinal 29 reads the offset in seconds, ordinal 28 is refused as too large for
                // an int, and every other alias is answered by the local date-time.
                case 29: {
                    return ((ZonedDateTimeValue)this).offset.totalSeconds;
                }
                case 28: {
                    throw new RangeException(Helpers.concat("Field too large for an int: ", set));
                }
                default: {
                    return ((ZonedDateTimeValue)this).dateTime.get(set);
                }
            }
        }
        else {
            return super.get(set);
        }
    }
    
    @Override
    public Object query(final OptionsProvider2 optionsProvider2) {
        // Both zone queries return the stored zone, and chronology is always Gregorian.
        if (optionsProvider2 == TemporalQueries.ZONE_ID || optionsProvider2 == TemporalQueries.ZONE) {
            return ((ZonedDateTimeValue)this).zone;
        }
        if (optionsProvider2 == TemporalQueries.CHRONO) {
            ((ZonedDateTimeValue)this).dateTime.date.getClass();
            return GregorianChronology.INSTANCE;
        }
        if (optionsProvider2 == TemporalQueries.PRECISION) {
            return TimeUnit2.NANOS;
        }
        if (optionsProvider2 == TemporalQueries.OFFSET) {
            return ((ZonedDateTimeValue)this).offset;
        }
        if (optionsProvider2 == TemporalQueries.LOCAL_DATE) {
            return LocalDateFactory.ofEpochDay(((ZonedDateTimeValue)this).dateTime.date.toEpochDay());
        }
        if (optionsProvider2 == TemporalQueries.LOCAL_TIME) {
            return ((ZonedDateTimeValue)this).dateTime.time;
        }
        return super.query(optionsProvider2);
    }
    
    public final long toEpochSecond() {
        // Example: local 1970-01-02T00:00 at offset +3600 seconds gives 1*86400 + 0 - 3600 =
        // 82800.
        return ((ZonedDateTimeValue)this).dateTime.date.toEpochDay() * 86400L + ((ZonedDateTimeValue)this).dateTime.time.toSecondOfDay() - ((ZonedDateTimeValue)this).offset.totalSeconds;
    }
    
    public final InstantValue toInstant() {
        // Keeps the nanosecond part of the local time, since the offset is a whole number of
        // seconds.
        return InstantValue.ofEpochSecond(this.toEpochSecond(), ((ZonedDateTimeValue)this).dateTime.time.nano);
    }

    /**
     * The int argument is ignored; both constructors pass 0 to the superclass.
     */
    public ZonedDateTimeBase(final int i) {
        super(0);
    }
}
