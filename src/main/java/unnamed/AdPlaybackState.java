/*
 * Immutable description of ad groups in which leading indices can have no stored group. adGroups
 * holds the stored groups, and removedAdGroupCount counts the indices before them that are
 * answered by the one shared PLACEHOLDER_GROUP. getAdGroup maps a full index onto the array by
 * subtracting that count, and adGroupCount, fixed in the constructor, is the array length plus
 * that count. equals and hashCode read the same five fields, and toString prints each group's ads
 * with one-letter state codes. The static block builds EMPTY and the placeholder once, when the
 * class loads.
 */
package unnamed;

import java.util.Arrays;

public final class AdPlaybackState {
    /**
     * Holds no groups and no placeholder indices, with adResumePositionUs 0 and
     * contentResumePositionUs set to the same large negative constant that fills new placeholder
     * duration slots.
     */
    public static final AdPlaybackState EMPTY;
    /**
     * Returned for every index below removedAdGroupCount; its state, duration, item, id and span
     * arrays are all empty.
     */
    public static final AdGroup PLACEHOLDER_GROUP;
    public static final String FIELD_1;
    public static final String FIELD_2;
    public static final String FIELD_3;
    public static final String FIELD_4;
    public final long adResumePositionUs;
    /**
     * Always adGroups.length + removedAdGroupCount, so indices up to adGroupCount - 1 resolve and
     * higher ones overrun the array.
     */
    public final int adGroupCount;
    public final AdGroup[] adGroups;
    public final long contentResumePositionUs;
    public final int removedAdGroupCount;

    /**
     * Example: with removedAdGroupCount 2 and three stored groups (adGroupCount 5), index 1 gives
     * PLACEHOLDER_GROUP, index 3 gives adGroups[1] and index 5 throws
     * ArrayIndexOutOfBoundsException. Any index below the count, negative ones included, returns
     * the placeholder.
     */
    public final AdGroup getAdGroup(int index) {
        int i = this.removedAdGroupCount;
        if (index < i) {
            return PLACEHOLDER_GROUP;
        }
        return this.adGroups[index - i];
    }

    @Override
    public final boolean equals(Object obj) {
        boolean obj2 = true;
        if (this == obj) {
            return obj2;
        }
        // Requires an exact class match, so null and objects of any other type are unequal.
        if (obj == null || AdPlaybackState.class != obj.getClass()) {
            return false;
        }
        AdPlaybackState adPlaybackState2 = (AdPlaybackState) obj;
        // Arrays.equals compares the groups one by one through AdGroup.equals, so two states built
        // from different but equal arrays are equal.
        if (this.adGroupCount == adPlaybackState2.adGroupCount && this.adResumePositionUs == adPlaybackState2.adResumePositionUs && this.contentResumePositionUs == adPlaybackState2.contentResumePositionUs && this.removedAdGroupCount == adPlaybackState2.removedAdGroupCount && Arrays.equals(this.adGroups, adPlaybackState2.adGroups)) {
            return obj2;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the same fields that equals compares, and each long is cast to int, which keeps
        // only its low 32 bits. Example: no stored groups (Arrays.hashCode gives 1),
        // removedAdGroupCount 2 and so adGroupCount 2, both positions 0: ((2*961*31 + 0)*31 +
        // 2)*31 + 1 = 57258365.
        return Arrays.hashCode(this.adGroups) + (((((((((int) this.adResumePositionUs) + ((this.adGroupCount * 961) + 0)) * 31) + ((int) this.contentResumePositionUs)) * 31) + this.removedAdGroupCount) * 31) + 0);
    }

    @Override
    public final String toString() {
        // adsId is always printed as null because this class stores no such value.
        StringBuilder stringBuilder = new StringBuilder("AdPlaybackState(adsId=null, adResumePositionUs=");
        stringBuilder.append(this.adResumePositionUs);
        stringBuilder.append(", adGroups=[");
        for (int i = 0; i < this.adGroups.length; i++) {
            stringBuilder.append("adGroup(timeUs=");
            stringBuilder.append(this.adGroups[i].timeUs);
            stringBuilder.append(", contentResumeOffsetUs=");
            stringBuilder.append(this.adGroups[i].contentResumeOffsetUs);
            stringBuilder.append("");
            // durationsUs is read at the same index as states, so each group's durationsUs must be
            // at least as long as its states.
            for (int i2 = 0; i2 < this.adGroups[i].states.length; i2++) {
                stringBuilder.append("ad(state=");
                int i5 = this.adGroups[i].states[i2];
                // State codes print as 0 '_', 1 'R', 2 'S', 3 'P', 4 '!' and anything else '?'.
                // Example: states [0, 2] with durations [5, 7] print "ad(state=_, durationUs=5),
                // ad(state=S, durationUs=7)".
                if (i5 != 0) {
                    if (i5 != 1) {
                        String str = "?";
                        if (i5 != 2) {
                            if (i5 != 3) {
                                if (i5 != 4) {
                                    stringBuilder.append(str);
                                } else {
                                    stringBuilder.append("!");
                                }
                            } else {
                                stringBuilder.append("P");
                            }
                        } else {
                            stringBuilder.append("S");
                        }
                    } else {
                        stringBuilder.append("R");
                    }
                } else {
                    stringBuilder.append("_");
                }
                stringBuilder.append(", durationUs=");
                stringBuilder.append(this.adGroups[i].durationsUs[i2]);
                stringBuilder.append(")");
                if (i2 < this.adGroups[i].states.length - 1) {
                    stringBuilder.append(", ");
                }
            }
            stringBuilder.append("])");
            if (i < this.adGroups.length - 1) {
                stringBuilder.append(", ");
            }
        }
        stringBuilder.append("])");
        return stringBuilder.toString();
    }
    static {
        // The last argument 0 means there are no placeholder indices, so adGroupCount is 0.
        EMPTY = new AdPlaybackState(new AdGroup[0], 0L, -9223372036854775807L, 0);
        // Template group whose arrays are all empty; the copies below derive the placeholder from
        // it.
        AdGroup group = new AdGroup(0L, -1, -1, new int[0], new MediaSourceSpec[0], new long[0], 0L, false, new String[0], new ClippingSpan[0], false);
        int[] states = group.states;
        int length = states.length;
        // The target length is never below zero. With the empty template it is 0, so copyOf
        // returns an empty array and the fill covers no slots.
        int statesMax = Math.max(0, length);
        int[] adStates = Arrays.copyOf(states, statesMax);
        Arrays.fill(adStates, length, statesMax, 0);
        long[] durations = group.durationsUs;
        int durationsLength = durations.length;
        int durationsMax = Math.max(0, durationsLength);
        long[] adDurationsUs = Arrays.copyOf(durations, durationsMax);
        // Any new duration slots would be filled with this constant, not with 0.
        Arrays.fill(adDurationsUs, durationsLength, durationsMax, -9223372036854775807L);
        MediaSourceSpec[] mediaSourceSpecs = Arrays.copyOf(group.mediaItems, 0);
        String[] adUriStrings = Arrays.copyOf(group.ids, 0);
        ClippingSpan[] spans = group.spans;
        ClippingSpan[] copiedSpans = Arrays.copyOf(spans, Math.max(0, spans.length));
        // Takes every field of the template except the second constructor argument, which is 0
        // here where the template had -1.
        PLACEHOLDER_GROUP = new AdGroup(group.timeUs, 0, group.originalCount, adStates, mediaSourceSpecs, adDurationsUs, group.contentResumeOffsetUs, group.isServerSideInserted, adUriStrings, copiedSpans, group.isPlaceholder);
        String utilLabel = PlaybackUtil.LABEL;
        FIELD_1 = "1";
        FIELD_2 = "2";
        FIELD_3 = "3";
        FIELD_4 = "4";
    }

    /**
     * The last argument is stored as removedAdGroupCount and added to the array's length. The
     * array is kept as passed, and a null array throws NullPointerException on .length.
     */
    public AdPlaybackState(AdGroup[] liveAdConfiguration, long periodDurationUs, long contentDurationUs, int adGroupTimesUs) {
        this.adResumePositionUs = periodDurationUs;
        this.contentResumePositionUs = contentDurationUs;
        this.adGroupCount = liveAdConfiguration.length + adGroupTimesUs;
        this.adGroups = liveAdConfiguration;
        this.removedAdGroupCount = adGroupTimesUs;
    }
}
