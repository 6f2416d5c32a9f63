/*
 * Mutable window record that starts with a placeholder uid and timeline until setWindow overwrites
 * every field. setWindow swaps a null timeline for the shared placeholder and clears
 * isPlaceholder. equals compares all fields, manifest by reference and the others by value.
 * hashCode folds the same fields with multiplier 31, so windows that are equal get the same hash.
 */
package unnamed;

import android.net.Uri;

import java.util.Objects;

public final class Window2 {
    /**
     * Sentinel whose equals is Object identity, so only windows that still hold it match on uid.
     */
    public static final Object PLACEHOLDER_UID = new Object();
    /**
     * Built once in the static block and used as the timeline both by the constructor and when
     * setWindow receives null.
     */
    public static final MediaSourceSpec PLACEHOLDER_WINDOW;
    /**
     * FIELD_1 through FIELD_E are set in the static block to single-character strings: digits 1 to
     * 9, then letters a to e.
     */
    public static final String FIELD_1;
    public static final String FIELD_2;
    public static final String FIELD_3;
    public static final String FIELD_4;
    public static final String FIELD_5;
    public static final String FIELD_6;
    public static final String FIELD_7;
    public static final String FIELD_8;
    public static final String FIELD_9;
    public static final String FIELD_A;
    public static final String FIELD_B;
    public static final String FIELD_C;
    public static final String FIELD_D;
    public static final String FIELD_E;
    public MediaSourceHolder liveConfiguration;
    public long windowStartTimeMs;
    public MediaSourceSpec timeline;
    public TypeChecker manifest;
    public Object uid;
    public long defaultPositionUs;
    public long positionInWindowUs;
    public boolean isSeekable;
    public boolean isDynamic;
    /**
     * Checked in equals and hashCode like the other fields; setWindow resets it to false.
     */
    public boolean isPlaceholder;
    public long durationUs;
    public long firstPeriodPositionUs;
    public int firstPeriodIndex;
    public int lastPeriodIndex;
    public long ptsUs;

    static {
        MediaSpecBuilder builder = new MediaSpecBuilder();
        builder.id = "androidx.media3.common.Timeline";
        builder.uri = Uri.EMPTY;
        PLACEHOLDER_WINDOW = builder.build();
        FIELD_1 = "1";
        FIELD_2 = "2";
        FIELD_3 = "3";
        FIELD_4 = "4";
        FIELD_5 = "5";
        FIELD_6 = "6";
        FIELD_7 = "7";
        FIELD_8 = "8";
        FIELD_9 = "9";
        FIELD_A = "a";
        FIELD_B = "b";
        FIELD_C = "c";
        FIELD_D = "d";
        FIELD_E = "e";
    }

    /**
     * A new window has the placeholder uid and timeline, zero numeric fields, false flags and null
     * manifest and live configuration.
     */
    public Window2() {
        this.uid = PLACEHOLDER_UID;
        this.timeline = PLACEHOLDER_WINDOW;
    }

    public final boolean hasLiveConfiguration() {
        return this.liveConfiguration != null;
    }

    /**
     * Replaces every field at once; hashCode calls uid.hashCode directly, so the uid passed here
     * must be non-null for hashing to work.
     */
    public final void setWindow(Object uid, MediaSourceSpec timeline, TypeChecker manifest, long windowStartTimeMs, long positionInWindowUs, long defaultPositionUs, boolean isSeekable, boolean isDynamic, MediaSourceHolder liveConfiguration, long durationUs, long firstPeriodPositionUs, int firstPeriodIndex, int lastPeriodIndex, long ptsUs) {
        this.uid = uid;
        // Keeps timeline non-null, which hashCode needs because it calls timeline.hashCode without
        // a check.
        if (timeline == null) {
            timeline = PLACEHOLDER_WINDOW;
        }
        this.timeline = timeline;
        this.manifest = manifest;
        this.windowStartTimeMs = windowStartTimeMs;
        this.positionInWindowUs = positionInWindowUs;
        this.defaultPositionUs = defaultPositionUs;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.liveConfiguration = liveConfiguration;
        this.durationUs = durationUs;
        this.firstPeriodPositionUs = firstPeriodPositionUs;
        this.firstPeriodIndex = firstPeriodIndex;
        this.lastPeriodIndex = lastPeriodIndex;
        this.ptsUs = ptsUs;
        this.isPlaceholder = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class through getClass rather than instanceof.
        if (obj == null || !Window2.class.equals(obj.getClass())) {
            return false;
        }
        Window2 window = (Window2) obj;
        // manifest is compared with !=, so two windows whose manifests have equal contents but are
        // different objects are unequal.
        if (!Objects.equals(this.uid, window.uid) || !Objects.equals(this.timeline, window.timeline) || this.manifest != window.manifest || !Objects.equals(this.liveConfiguration, window.liveConfiguration) || this.windowStartTimeMs != window.windowStartTimeMs || this.positionInWindowUs != window.positionInWindowUs || this.defaultPositionUs != window.defaultPositionUs || this.isSeekable != window.isSeekable || this.isDynamic != window.isDynamic || this.isPlaceholder != window.isPlaceholder || this.durationUs != window.durationUs || this.firstPeriodPositionUs != window.firstPeriodPositionUs || this.firstPeriodIndex != window.firstPeriodIndex || this.lastPeriodIndex != window.lastPeriodIndex || this.ptsUs != window.ptsUs) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 217 is 7 times 31, so the hash starts from a seed of 7, adds the uid hash and multiplies
        // by 31.
        int hashCode = (this.uid.hashCode() + 217) * 31;
        MediaSourceSpec mediaSourceSpec = this.timeline;
        int hashCode2 = (((mediaSourceSpec.hashCode() + hashCode) * 31) + (this.manifest == null ? 0 : this.manifest.hashCode())) * 31;
        MediaSourceHolder mediaSourceHolder = this.liveConfiguration;
        int hashCode3 = (hashCode2 + (mediaSourceHolder != null ? mediaSourceHolder.hashCode() : 0)) * 31;
        long windowStart = this.windowStartTimeMs;
        long positionInWindow = this.positionInWindowUs;
        long defaultPosition = this.defaultPositionUs;
        // Each long is folded to an int by XOR of its high and low halves: 2^32 + 5 gives 5 XOR 1,
        // which is 4. Each boolean adds 1 or 0.
        int hashCode4 = (((((((((((hashCode3 + ((int) (windowStart ^ (windowStart >>> 32)))) * 31) + ((int) (positionInWindow ^ (positionInWindow >>> 32)))) * 31) + ((int) (defaultPosition ^ (defaultPosition >>> 32)))) * 31) + (this.isSeekable ? 1 : 0)) * 31) + (this.isDynamic ? 1 : 0)) * 31) + (this.isPlaceholder ? 1 : 0));
        long duration = this.durationUs;
        long firstPeriodPosition = this.firstPeriodPositionUs;
        int hashCode5 = (((((((hashCode4 * 31) + ((int) (duration ^ (duration >>> 32)))) * 31) + ((int) (firstPeriodPosition ^ (firstPeriodPosition >>> 32)))) * 31) + this.firstPeriodIndex) * 31) + this.lastPeriodIndex;
        long pts = this.ptsUs;
        return ((hashCode5 * 31) + ((int) (pts ^ (pts >>> 32))));
    }
}
