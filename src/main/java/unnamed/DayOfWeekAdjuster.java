package unnamed;

/**
 * Moves a date to the given day-of-week, keeping dates that already fall on it.
 */
public final class DayOfWeekAdjuster implements Adjuster2 {
	public static final DayOfWeekAdjuster INSTANCE = new DayOfWeekAdjuster(false, 0);
	public final boolean previous;
	public final int dayOfWeek;

	/**
	 * Constructs an adjuster
	 *
	 * @param relative zero to move forward; any other value to move back
	 * @param dayOfWeek the day-of-week to base the adjustment on, not null
	 */
	public DayOfWeekAdjuster(int relative, Weekday dayOfWeek) {
		WalletUiUtils.requireNotNull(dayOfWeek, "dayOfWeek");
		// Any nonzero value selects moving back; only zero moves forward.
		this.previous = relative != 0;
		this.dayOfWeek = dayOfWeek.getValue();
	}

	@Override
	public Temporal2 adjustInto(Temporal2 temporal) {
		int calDow = temporal.get(ChronoFieldAlias.DAY_OF_WEEK);
		int dow = this.dayOfWeek;
		int relative = previous ? 1 : 0;
		// relative is only ever 0 or 1, so a date already on the target day is always returned
		// unchanged.
		if (relative < 2 && calDow == dow) {
			return temporal;
		}
		if (relative == 0) {
			int daysDiff = calDow - dow;
			// Forward, e.g. day 5 to day 3: diff 2, add 5 days; day 2 to day 5: diff -3, add 3
			// days.
			return temporal.plus(daysDiff >= 0 ? 7 - daysDiff : -daysDiff, ChronoUnitAlias.DAYS);
		}
		int daysDiff = dow - calDow;
		// Back, e.g. day 5 to day 3: diff -2, subtract 2 days; day 2 to day 5: diff 3, subtract 4
		// days.
		return temporal.minus(daysDiff >= 0 ? 7 - daysDiff : -daysDiff, ChronoUnitAlias.DAYS);
	}

	public DayOfWeekAdjuster(int dayOfWeek, boolean previous) {
		this.dayOfWeek = dayOfWeek;
		this.previous = previous;
	}

	public DayOfWeekAdjuster(boolean previous, int dayOfWeek) {
		this.previous = previous;
		this.dayOfWeek = dayOfWeek;
	}
}
