/*
 * Holds the shared stream bookkeeping for a renderer that reads samples from a ShadowPainter
 * stream. replaceStream installs a stream with its offset and recomputes streamEndTimeUs from the
 * timeline and queue key. resetPosition moves the read position. readSource pulls samples, shifts
 * sample and format times by streamOffsetUs and advances readingPositionUs. When readingPositionUs
 * is Long.MIN_VALUE, the stream has been read to its end, which hasReadStreamToEnd and isEnded
 * report. Most lifecycle hooks are empty for subclasses to override.
 */
package unnamed;

public abstract class BaseRenderer implements PlayableRenderer {
    public QueueKey queueKey;
    public ShadowPainter stream;
    public PlayerState listener;
    public BitmapSize[] streamFormats;
    public long streamOffsetUs;
    public long lastResetPositionUs;
    public boolean streamIsFinal;
    public RendererConfig configuration;
    public int index;
    public boolean throwingError;
    public PlayerTag playerTag;
    public Clock2 clock;
    public byte state;
    public final Object lock = new Object();
    public final byte trackType;
    public final ValueBox formatHolder = new ValueBox((byte) 27, false);
    public long readingPositionUs = Long.MIN_VALUE;
    public ConfigHolder11 timeline = ConfigHolder11.EMPTY;
    /**
     * One above Long.MIN_VALUE, so it stays apart from the end-of-stream marker;
     * updateStreamEndTime falls back to it whenever it finds no end time.
     */
    public long streamEndTimeUs = -9223372036854775807L;

    public BaseRenderer(int trackType) {
        this.trackType = (byte) trackType;
    }

    /**
     * ORs the parts together with a fixed 128 bit, and the low three bits carry the support level:
     * createCapabilities(4, 0, 0, 0) gives 132, and 132 & 7 is 4.
     */
    public static int createCapabilities(int i, int i2, int i3, int i4) {
        return i | i2 | i3 | 128 | i4;
    }

    /**
     * Only the low three bits count: 4 always passes and 3 passes only when z is true, so 131 with
     * z false gives false.
     */
    public static boolean isFormatSupported(int i, boolean z) {
        int i2 = i & 7;
        if (i2 == 4) {
            return true;
        }
        return z && i2 == 3;
    }

    public abstract void render(long positionUs, long elapsedRealtimeUs);

    public final void replaceStream(BitmapSize[] bitmapSizeArr, ShadowPainter stream, long startPositionUs, long offsetUs, QueueKey key) {
        // Precondition: a stream already marked final cannot be replaced.
        AbstractRenderer.checkState(!this.streamIsFinal);
        this.stream = stream;
        this.queueKey = key;
        // Runs after the new key is stored, because it reads queueKey.
        updateStreamEndTime();
        // Only a renderer that read its previous stream to the end restarts from startPositionUs;
        // otherwise it keeps its current read position.
        if (this.readingPositionUs == Long.MIN_VALUE) {
            this.readingPositionUs = startPositionUs;
        }
        this.streamFormats = bitmapSizeArr;
        this.streamOffsetUs = offsetUs;
        onStreamChanged(bitmapSizeArr, startPositionUs, offsetUs, key);
    }

    public void onPositionReset(long j, boolean z, boolean isFinal) {
    }

    public void setPlaybackSpeed(float f, float f2) {
    }

    public final void resetPosition(long j, boolean joining, boolean isFinal) {
        this.streamIsFinal = false;
        this.lastResetPositionUs = j;
        this.readingPositionUs = j;
        if (!isFinal) {
            // If the caller did not already mark the stream final, this skips to j in stream time
            // (j minus streamOffsetUs), and a nonzero result is passed on as isFinal.
            isFinal = this.stream.skipData(j - this.streamOffsetUs) != 0;
        }
        onPositionReset(j, joining, isFinal);
    }

    public int supportsFormat(BitmapSize bitmapSize) {
        if ("application/x-camera-motion".equals(bitmapSize.mimeType)) {
            return createCapabilities(4, 0, 0, 0);
        }
        return createCapabilities(0, 0, 0, 0);
    }

    public int getAdaptiveSupport() {
        return 0;
    }

    public boolean getCapabilities(long positionUs) {
        return false;
    }

    public final void updateStreamEndTime() {
        // An empty timeline, a null key or an unknown period give the unset value. Otherwise a key
        // inside a group takes that entry's duration, and a key with a next group ends at that
        // group's time unless that time is Long.MIN_VALUE. In every other case the period's
        // duration stands.
        if (!this.timeline.isEmpty()) {
            QueueKey key = this.queueKey;
            if (key != null) {
                int periodIndex = this.timeline.indexOfPeriod(key.periodUid);
                if (periodIndex == -1) {
                    this.streamEndTimeUs = -9223372036854775807L;
                    return;
                }
                TimelinePeriod period = this.timeline.getPeriod(periodIndex, new TimelinePeriod(), false);
                this.streamEndTimeUs = period.durationUs;
                int groupIndex = key.groupIndex;
                if (groupIndex != -1) {
                    this.streamEndTimeUs = period.adState.groupAt(groupIndex).durationsUs[key.indexInGroup];
                    return;
                }
                int nextGroupIndex = key.nextGroupIndex;
                if (nextGroupIndex != -1) {
                    long timeUs = period.adState.groupAt(nextGroupIndex).timeUs;
                    if (timeUs != Long.MIN_VALUE) {
                        this.streamEndTimeUs = timeUs;
                    }
                }
                return;
            }
        }
        this.streamEndTimeUs = -9223372036854775807L;
    }

    public final RendererException createRendererException(Throwable cause, BitmapSize format, boolean isRecoverable, int errorCode) {
        int formatSupport = 4;
        // throwingError keeps a nested call from running supportsFormat again while it is already
        // running; in that case the support value stays 4, as it does for a null format.
        if (format != null && !this.throwingError) {
            this.throwingError = true;
            try {
                // lets the checked exception below be caught here
                if (false) {
                    throw (RendererException) null;
                }
                formatSupport = supportsFormat(format) & 7;
            } catch (RendererException e) {
            } finally {
                this.throwingError = false;
            }
        }
        return new RendererException(1, cause, errorCode, getName(), this.index, format, format == null ? 4 : formatSupport, this.queueKey, isRecoverable);
    }

    public void onDisabled() {
    }

    public long getIdleDelayUs(long j, long j2) {
        // Asks to be polled every 1,000,000 µs when state is 1 and the renderer is ready or ended,
        // and every 10,000 µs otherwise.
        if (this.state == 1 && (isReady() || isEnded())) {
            return 1000000L;
        }
        return 10000L;
    }

    public MediaPositionClock getMediaClock() {
        return null;
    }

    public String getName() {
        return "CameraMotionRenderer";
    }

    @Override
    public void handleMessage(int i, Object obj) {
    }

    public final boolean hasReadStreamToEnd() {
        return this.readingPositionUs == Long.MIN_VALUE;
    }

    public boolean isEnded() {
        return hasReadStreamToEnd();
    }

    public boolean isReady() {
        return true;
    }

    public void onReset() {
    }

    public void onEnabled(boolean z, boolean z2) {
    }

    public void onStreamChanged(BitmapSize[] bitmapSizeArr, long j, long j2, QueueKey key) {
    }

    public void onRelease() {
    }

    public void onStarted() {
    }

    public void onStopped() {
    }

    public void onTimelineChanged() {
    }

    public void onCapabilitiesChanged() {
    }

    public final int readSource(ValueBox holder, SampleBuffer buffer, int i) {
        boolean peek = true;
        // Bit 1 of i marks a peek, and a peek never advances readingPositionUs.
        if ((i & 1) == 0) {
            peek = false;
        }
        int result = this.stream.drawTo(holder, buffer, i);
        if (result == -4) {
            // Flag 4 stores Long.MIN_VALUE so that hasReadStreamToEnd becomes true, and -3 is
            // returned instead until streamIsFinal is set.
            if (buffer.hasFlag(4)) {
                if (!peek) {
                    this.readingPositionUs = Long.MIN_VALUE;
                }
                if (!this.streamIsFinal) {
                    return -3;
                }
                return -4;
            }
            // Moves the sample into renderer time: timeUs 500 with streamOffsetUs 1000 becomes
            // 1500, and readingPositionUs keeps the largest such time.
            long timeUs = buffer.timeUs + this.streamOffsetUs;
            buffer.timeUs = timeUs;
            if (!peek) {
                this.readingPositionUs = Math.max(this.readingPositionUs, timeUs);
            }
            return result;
        }
        if (result == -5) {
            // On -5, holder.secondary holds a format, and its offsetUs is shifted by
            // streamOffsetUs in a rebuilt copy, unless the value is Long.MAX_VALUE.
            BitmapSize format = (BitmapSize) holder.secondary;
            format.getClass();
            long offsetUs = format.offsetUs;
            if (offsetUs != Long.MAX_VALUE) {
                BitmapSizeBuilder builder = format.buildUpon();
                builder.offsetUs = offsetUs + this.streamOffsetUs;
                holder.secondary = new BitmapSize(builder);
            }
        }
        return result;
    }
}
