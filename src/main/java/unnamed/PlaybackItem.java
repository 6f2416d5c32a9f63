/*
 * Immutable description of one playable item: its location as either a primary or a fallback Uri,
 * position and time bounds, size, tags, track lists, metadata and format details. The constructor
 * rejects items where both or neither Uri is set and passes the three list arguments through
 * CueGroup. equals and hashCode cover all twenty fields, so two items are equal only when every
 * field matches.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Objects;

public final class PlaybackItem {
        public final Uri uri;

        public final String id;

        public final long startPositionUs;

        public final long endPositionUs;

        public final long startTimeUs;

        public final long endTimeUs;

        public final long durationUs;

        public final Uri fallbackUri;

        public final boolean isLive;

        public final long sizeBytes;

        public final ArrayList tags;

        public final CueGroup audioTracks;
        public final CueGroup textTracks;
        public final SortedValueSet metadata;
        public final boolean isSeekable;
        public final String mimeType;
        public final String language;
        public final long bitrate;
        public final long frameRate;
        public final String label;

        /**
         * Argument order differs from field order: id comes first, then uri and fallbackUri, and
         * the position and time values are split by durationUs, sizeBytes, tags and isLive, so
         * callers must follow this signature rather than the field list.
         */
        public PlaybackItem(
                String id,
                Uri uri,
                Uri fallbackUri,
                long startPositionUs,
                long endPositionUs,
                long durationUs,
                long sizeBytes,
                ArrayList tags,
                boolean isLive,
                long startTimeUs,
                long endTimeUs,
                ArrayList audioTracks,
                ArrayList textTracks,
                ArrayList metadata,
                boolean isSeekable,
                String mimeType,
                String language,
                long bitrate,
                long frameRate,
                String label) {
                // Exactly one of uri and fallbackUri must be set.
                MoneyFieldUtils.checkCondition(uri != null ? fallbackUri == null : fallbackUri != null);

        this.id = id;
        this.uri = uri;
        this.fallbackUri = fallbackUri;
        this.startPositionUs = startPositionUs;
        this.endPositionUs = endPositionUs;
        this.durationUs = durationUs;
        this.sizeBytes = sizeBytes;
        // tags keeps the very list passed in, so later changes to that list show through this item
        // and alter its equality and hash; the other three lists go through CueGroup.
        this.tags = tags;
        this.isLive = isLive;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.audioTracks = CueGroup.copyOf(audioTracks);
        this.textTracks = CueGroup.copyOf(textTracks);
        // metadata goes through CueGroup.sortedCopyOf with a CodecB((byte) 21) argument instead of
        // copyOf, and its result is typed as SortedValueSet.
        this.metadata = CueGroup.sortedCopyOf(metadata, new CodecB((byte) 21));
        this.isSeekable = isSeekable;
        this.mimeType = mimeType;
        this.language = language;
        this.bitrate = bitrate;
        this.frameRate = frameRate;
        this.label = label;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlaybackItem)) return false;
        PlaybackItem that = (PlaybackItem) o;
        // Primitives are compared first, which is cheap; id and tags are dereferenced directly, so
        // both must be non-null here, while the remaining references tolerate null through
        // Objects.equals.
        return startPositionUs == that.startPositionUs
                && endPositionUs == that.endPositionUs
                && durationUs == that.durationUs
                && sizeBytes == that.sizeBytes
                && isLive == that.isLive
                && startTimeUs == that.startTimeUs
                && endTimeUs == that.endTimeUs
                && isSeekable == that.isSeekable
                && bitrate == that.bitrate
                && frameRate == that.frameRate
                && id.equals(that.id)
                && Objects.equals(uri, that.uri)
                && Objects.equals(fallbackUri, that.fallbackUri)
                && tags.equals(that.tags)
                && Objects.equals(audioTracks, that.audioTracks)
                && Objects.equals(textTracks, that.textTracks)
                && Objects.equals(metadata, that.metadata)
                && Objects.equals(mimeType, that.mimeType)
                && Objects.equals(language, that.language)
                && Objects.equals(label, that.label);
    }

    @Override
    public final int hashCode() {
        // Hashes the same twenty fields that equals compares, so equal items get equal hashes;
        // Objects.hash accepts null fields.
        return Objects.hash(
                id,
                uri,
                fallbackUri,
                startPositionUs,
                endPositionUs,
                durationUs,
                sizeBytes,
                tags,
                isLive,
                startTimeUs,
                endTimeUs,
                audioTracks,
                textTracks,
                metadata,
                isSeekable,
                mimeType,
                language,
                bitrate,
                frameRate,
                label);
    }
}
