/*
 * Holds an immutable local time paired with a UTC offset and implements the temporal interfaces
 * around that pair. Queries, ranges and changes on ChronoFieldValue fields go to the TimePart,
 * while OFFSET_SECONDS is answered from the offset itself. Changes made through built-in fields
 * and units go through withFields, which returns this when neither part changed. Ordering compares
 * offset-shifted times first and local times second, and serialization goes through a proxy
 * object.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.Serializable;

/**
 * An immutable time with an offset from UTC/Greenwich.
 */
public final class OffsetDateTimeValue extends AbstractTemporalValue implements Temporal, TemporalAccessor, Comparable, Serializable {

	public static final int version = 0;
	static {
		TimePart min = TimePart.MIN;
		ZoneOffsetValue maxOffset = ZoneOffsetValue.MAX;
		min.getClass();
		new OffsetDateTimeValue(min, maxOffset);
		TimePart max = TimePart.MAX;
		ZoneOffsetValue minOffset = ZoneOffsetValue.MIN;
		max.getClass();
		new OffsetDateTimeValue(max, minOffset);
	}

	/**
	 * The local time.
	 */
	public final TimePart dateTime;
	/**
	 * The offset from UTC/Greenwich.
	 */
	public final ZoneOffsetValue offset;

	/**
	 * Both parts are checked for null before they are stored, with "time" or "offset" naming the
	 * missing one.
	 */
	public OffsetDateTimeValue(TimePart time, ZoneOffsetValue zone) {
		super(0);
		Checks.requireNonNull(time, "time");
		this.dateTime = time;
		Checks.requireNonNull(zone, "offset");
		this.offset = zone;
	}

	/**
	 * Reading the object directly always fails, so instances are restored only through the proxy
	 * that writeReplace substitutes when writing.
	 */
	private Object readResolve() throws InvalidObjectException {
		throw new InvalidObjectException("Deserialization via serialization delegate");
	}

	private Object writeReplace() {
		return new SerializationProxy((byte) 66, this);
	}

	@Override
	public final Temporal adjustInto(TemporalVisitor visitor) {
		return (OffsetDateTimeValue) visitor.visit(this);
	}

	/**
	 * Writes this value's nano-of-day and then its offset seconds into the target, so the target
	 * ends up with both.
	 */
	@Override
	public final Temporal adjustTo(Temporal temporal) {
		ChronoFieldValue nanoOfDay = ChronoFieldValue.NANO_OF_DAY;
		temporal = temporal.with(dateTime.toNanoOfDay(), nanoOfDay);
		ChronoFieldValue offsetSeconds = ChronoFieldValue.OFFSET_SECONDS;
		return temporal.with(offset.totalSeconds, offsetSeconds);
	}

	/**
	 * When offsets match, the local times compare directly. Otherwise the offset-shifted nanos
	 * decide and ties go to the local time: 10:00+01:00 and 09:00+00:00 both shift to 09:00, so
	 * comparing 10:00 with 09:00 makes the first one greater.
	 */
	@Override
	public final int compareTo(Object o) {
		OffsetDateTimeValue other = (OffsetDateTimeValue) o;
		ZoneOffsetValue otherOffset = other.offset;
		TimePart otherTime = other.dateTime;
		if (this.offset.equals(otherOffset)) {
			TimePart thisTime = this.dateTime;
			return thisTime.compareTo(otherTime);
		}
		long thisNanos = this.toEpochNanos();
		long otherNanos = other.toEpochNanos();
		int compared = Checks.compare(thisNanos, otherNanos);
		if (compared == 0) {
			TimePart thisTime = this.dateTime;
			return thisTime.compareTo(otherTime);
		}
		return compared;
	}

	@Override
	public final long getLong(TemporalFieldValue field) {
		long local;
		if (!(field instanceof ChronoFieldValue)) {
			return field.getFrom(this);
		}
		ChronoFieldValue offsetSeconds = ChronoFieldValue.OFFSET_SECONDS;
		if (field == offsetSeconds)
			local = offset.totalSeconds;
		else
			local = dateTime.getLong(field);
		return local;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o)
			return true;
		if (o instanceof OffsetDateTimeValue) {
			OffsetDateTimeValue other = (OffsetDateTimeValue) o;
			if (this.dateTime.equals(other.dateTime)) {
				ZoneOffsetValue offset = this.offset;
				if (offset.equals(other.offset)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Null is unsupported, and among ChronoFieldValue fields only time-based ones and
	 * OFFSET_SECONDS are supported, so date fields report false.
	 */
	@Override
	public final boolean isSupported(TemporalFieldValue field) {
		boolean result;
		if (!(field instanceof ChronoFieldValue)) {
			if (field == null) {
				result = false;
			} else {
				result = field.isSupportedBy(this);
			}
		} else {
			ChronoFieldValue chronoField = (ChronoFieldValue) field;
			if (!chronoField.isTimeBased()) {
				ChronoFieldValue offsetSeconds = ChronoFieldValue.OFFSET_SECONDS;
				if (field != offsetSeconds)
					result = false;
				else {
					result = true;
				}
			} else {
				result = true;
			}
		}
		return result;
	}

	/**
	 * A new offset is first checked against the OFFSET_SECONDS range through range.adjust and then
	 * turned into a ZoneOffsetValue; any other ChronoFieldValue changes the local time and keeps
	 * the offset.
	 */
	@Override
	public final Temporal with(long newValue, TemporalFieldValue field) {
		if (!(field instanceof ChronoFieldValue)) {
			return (OffsetDateTimeValue) field.adjustInto(this, newValue);
		}
		ChronoFieldValue offsetSeconds = ChronoFieldValue.OFFSET_SECONDS;
		TimePart dt = this.dateTime;
		if (field == offsetSeconds) {
			ChronoFieldValue field2 = (ChronoFieldValue) field;
			ValueRange range = field2.range;
			return withFields(dt, ZoneOffsetValue.ofTotalSeconds(range.adjust(newValue, field2)));
		}
		dt = dt.with(newValue, field);
		return withFields(dt, offset);
	}

	@Override
	public final ValueRange range(TemporalFieldValue field) {
		ValueRange range;
		if (!(field instanceof ChronoFieldValue)) {
			return field.rangeOf(this);
		}
		ChronoFieldValue offsetSeconds = ChronoFieldValue.OFFSET_SECONDS;
		if (field == offsetSeconds)
			range = ((ChronoFieldValue) field).range;
		else {
			range = dateTime.range(field);
		}
		return range;
	}

	/**
	 * XORs the time's hash with the offset seconds, so values that equals accepts get equal
	 * hashes.
	 */
	@Override
	public final int hashCode() {
		int result = dateTime.hashCode();
		return result ^ offset.totalSeconds;
	}

	/**
	 * Negating Long.MIN_VALUE overflows back to itself, so that case adds Long.MAX_VALUE and then
	 * 1, which together subtract the full magnitude.
	 */
	@Override
	public final Temporal minus(long amount, UnitKind unit) {
		OffsetDateTimeValue table;
		long newAmount;
		if (amount != Long.MIN_VALUE) {
			newAmount = -amount;
			table = this;
		} else {
			table = this.plus(Long.MAX_VALUE, unit);
			newAmount = 1;
		}
		return table.plus(newAmount, unit);
	}

	/**
	 * The value has no date, chronology or zone ID, so those queries yield null; ZONE and OFFSET
	 * both yield the offset, and precision is nanoseconds.
	 */
	@Override
	public final Object query(TemporalQuery query) {
		Object result;
		if (query == QueryKinds.PRECISION)
			result = UnitKind.NANOS;
		else if (query == QueryKinds.OFFSET || query == QueryKinds.ZONE)
			result = offset;
		else if (query == QueryKinds.LOCAL_TIME)
			result = dateTime;
		else if (query == QueryKinds.CHRONOLOGY || query == QueryKinds.LOCAL_DATE || query == QueryKinds.ZONE_ID)
			result = null;
		else
			result = super.query(query);
		return result;
	}

	@Override
	public final String toString() {
		// The offset's id follows the time text with no separator.
		StringBuilder sb = new StringBuilder(dateTime.toString());
		sb.append(offset.id);
		return sb.toString();
	}

	@Override
	public final OffsetDateTimeValue plus(long amount, TemporalUnitValue unit) {
		// Units other than UnitKind add themselves, while UnitKind amounts change only the local
		// time and keep the offset.
		if (!(unit instanceof UnitKind)) {
			return (OffsetDateTimeValue) unit.addTo(this, amount);
		}
		return withFields(dateTime.plus(amount, unit), offset);
	}

	/**
	 * Returns the nano-of-day shifted by the offset, so that times with different offsets can be compared.
	 */
	public final long toEpochNanos() {
		long epochDay = dateTime.toNanoOfDay();
		// For 10:00 at +01:00 this is 36,000 s minus 3,600 s, or 32,400,000,000,000 ns, the same
		// result as 09:00 at +00:00; totalSeconds is widened to long before the multiplication.
		return epochDay - offset.totalSeconds * 1000000000L;
	}

	public final OffsetDateTimeValue withFields(TimePart dateTime, ZoneOffsetValue zone) {
		// The time is compared by reference rather than equals, so an equal but distinct TimePart
		// still yields a new object.
		if (this.dateTime == dateTime) {
			if (this.offset.equals(zone))
				return this;
		}
		return new OffsetDateTimeValue(dateTime, zone);
	}
}
