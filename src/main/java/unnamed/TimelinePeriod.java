/*
 * Describes one period of a media timeline: identifiers, window index, duration, position in its
 * window, a placeholder flag and an ad playback state. Most methods look up an ad group in
 * adPlaybackState by index and read its time, count, states or durations, and a count of -1 makes
 * them fall back to fixed results. The two position searches combine group times with durationUs,
 * and a durationUs of -9223372036854775807L turns off their duration checks. set() overwrites
 * every field at once so one instance can be refilled.
 */
package unnamed;

import java.util.Objects;

public final class TimelinePeriod {

	public static final String FIELD_0;
	public static final String FIELD_1;
	public static final String FIELD_2;
	public static final String FIELD_3;
	public static final String FIELD_4;
	public static final String FIELD_5;
	public static final String FIELD_6;

	static {
		// read only so that BinarySearch gets initialized first
		String unused = BinarySearch.defaultText;
		FIELD_0 = "0";
		FIELD_1 = "1";
		FIELD_2 = "2";
		FIELD_3 = "3";
		FIELD_4 = "4";
		FIELD_5 = "5";
		FIELD_6 = "6";
	}

	public Object periodId;
	public Object uid;
	public int windowIndex;
	public long durationUs;
	public long positionInWindowUs;

	public AdPlaybackState adPlaybackState = AdPlaybackState.EMPTY;

	public boolean isPlaceholder;

	public final long getAdDurationUs(int adGroupIndex, int adIndexInAdGroup) {
		AdGroupEntry adGroup = adPlaybackState.getAdGroup(adGroupIndex);
		// With count -1 the durations array is not read, and -9223372036854775807L is returned
		// instead.
		return adGroup.count != -1 ? adGroup.durationsUs[adIndexInAdGroup] : -9223372036854775807L;
	}

	public final int getAdGroupIndexForPositionUs(long positionUs) {
		AdPlaybackState adPlaybackState = this.adPlaybackState;
		long periodDurationUs = this.durationUs;
		int adGroupCount = adPlaybackState.adGroupCount;
		if (positionUs == Long.MIN_VALUE) {
			return -1;
		}
		if (periodDurationUs != -9223372036854775807L && positionUs >= periodDurationUs) {
			return -1;
		}
		int removedCount = adPlaybackState.removedAdGroupCount;
		// Scanning starts after the removed groups. A group stops the scan when its time is later
		// than positionUs or is Long.MIN_VALUE, and it also has count -1 or an ad still to play.
		// Example: times 0 and 5000000 with ads left in the second group, and positionUs 1000000,
		// give index 1.
		int index = removedCount;
		while (true) {
			if (index >= adGroupCount) {
				break;
			}
			if (adPlaybackState.getAdGroup(index).timeUs == Long.MIN_VALUE || adPlaybackState.getAdGroup(index).timeUs > positionUs) {
				AdGroupEntry adGroup = adPlaybackState.getAdGroup(index);
				int count = adGroup.count;
				if (count == -1 || adGroup.getNextAdIndexToPlay(-1) < count) {
					break;
				}
			}
			index++;
		}
		if (index < adGroupCount) {
			// A group past a known durationUs is rejected; a Long.MIN_VALUE time always passes
			// this test.
			if (periodDurationUs == -9223372036854775807L || adPlaybackState.getAdGroup(index).timeUs <= periodDurationUs) {
				return index;
			}
			return -1;
		}
		return -1;
	}

	public final int getAdGroupIndexAfterPositionUs(long positionUs) {
		AdPlaybackState adPlaybackState = this.adPlaybackState;
		long periodDurationUs = this.durationUs;
		int adGroupCount = adPlaybackState.adGroupCount;
		// Starts at the last group, or at the one before it when the last group matches the
		// isLastAdGroup pattern.
		int index = (adGroupCount - 1) - ((adGroupCount + (-1) == adGroupCount + (-1) && adPlaybackState.getAdGroup(adGroupCount + (-1)).isPlaceholder && adPlaybackState.getAdGroup(adGroupCount + (-1)).timeUs == Long.MIN_VALUE && adPlaybackState.getAdGroup(adGroupCount + (-1)).count == -1) ? 1 : 0);
		// Scans backward for the latest group at or before positionUs. A Long.MIN_VALUE time
		// counts only when durationUs is known and positionUs has reached it, and a positionUs of
		// Long.MIN_VALUE stops at the start index.
		while (index >= 0) {
			if (positionUs == Long.MIN_VALUE) {
				break;
			}
			AdGroupEntry adGroup = adPlaybackState.getAdGroup(index);
			long timeUs = adGroup.timeUs;
			if (timeUs == Long.MIN_VALUE) {
				if (periodDurationUs != -9223372036854775807L && (!adGroup.isPlaceholder || adGroup.timeUs != Long.MIN_VALUE || adGroup.count != -1)) {
					if (positionUs >= periodDurationUs) {
						break;
					}
				}
			} else if (positionUs >= timeUs) {
				break;
			}
			index--;
		}
		if (index >= 0) {
			AdGroupEntry adGroup2 = adPlaybackState.getAdGroup(index);
			int count = adGroup2.count;
			if (count == -1) {
				return index;
			}
			// A found group is returned only if its count is -1 or some ad has state 0 or 1.
			// Example: times 0 and 10000000, positionUs 12000000 and a second group holding a
			// state 0 give index 1.
			for (int k = 0; k < count; k++) {
				int state = adGroup2.states[k];
				if (state == 0 || state == 1) {
					return index;
				}
			}
			return -1;
		}
		return -1;
	}

	public final long getAdGroupTimeUs(int adGroupIndex) {
		return adPlaybackState.getAdGroup(adGroupIndex).timeUs;
	}

	public final int getAdState(int adGroupIndex, int adIndexInAdGroup) {
		AdGroupEntry adGroup = adPlaybackState.getAdGroup(adGroupIndex);
		return adGroup.count != -1 ? adGroup.states[adIndexInAdGroup] : 0;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || TimelinePeriod.class != obj.getClass()) {
			return false;
		}
		TimelinePeriod timelinePeriod = (TimelinePeriod) obj;
		return Objects.equals(periodId, timelinePeriod.periodId) && Objects.equals(uid, timelinePeriod.uid) && windowIndex == timelinePeriod.windowIndex && durationUs == timelinePeriod.durationUs && positionInWindowUs == timelinePeriod.positionInWindowUs && isPlaceholder == timelinePeriod.isPlaceholder && adPlaybackState.equals(timelinePeriod.adPlaybackState);
	}

	public final int getFirstAdIndexToPlay(int adGroupIndex) {
		return adPlaybackState.getAdGroup(adGroupIndex).getNextAdIndexToPlay(-1);
	}

	public final boolean isLastAdGroup(int adGroupIndex) {
		AdPlaybackState adPlaybackState = this.adPlaybackState;
		int adGroupCount = adPlaybackState.adGroupCount;
		return adGroupIndex == adGroupCount + (-1) && adGroupIndex == adGroupCount + (-1) && adPlaybackState.getAdGroup(adGroupIndex).isPlaceholder && adPlaybackState.getAdGroup(adGroupIndex).timeUs == Long.MIN_VALUE && adPlaybackState.getAdGroup(adGroupIndex).count == -1;
	}

	public final boolean isServerSideInserted(int adGroupIndex) {
		return adPlaybackState.getAdGroup(adGroupIndex).isServerSideInserted;
	}

	@Override
	public final int hashCode() {
		Object id = periodId;
		int uidHash = 0;
		// Starts from 217 and multiplies by 31 per field, and each long folds its two halves with
		// XOR. It covers the same fields as equals, so equal periods hash equally.
		int result = ((id == null ? 0 : id.hashCode()) + 217) * 31;
		Object uidValue = uid;
		if (uidValue != null) {
			uidHash = uidValue.hashCode();
		}
		long duration = durationUs;
		long position = positionInWindowUs;
		int hash = ((((((((result + uidHash) * 31) + windowIndex) * 31) + ((int) (duration ^ (duration >>> 32)))) * 31) + ((int) (position ^ (position >>> 32)))) * 31 + (isPlaceholder ? 1 : 0)) * 31 + adPlaybackState.hashCode();
		return hash;
	}

	public final void set(Object periodId, Object uid, int windowIndex, long durationUs, long positionInWindowUs, AdPlaybackState adPlaybackState, boolean isPlaceholder) {
		this.periodId = periodId;
		this.uid = uid;
		this.windowIndex = windowIndex;
		this.durationUs = durationUs;
		this.positionInWindowUs = positionInWindowUs;
		this.adPlaybackState = adPlaybackState;
		this.isPlaceholder = isPlaceholder;
	}
}
