/*
 * Declares the operations a codec wrapper exposes: input surfaces and output formats by index,
 * queuing bitmaps or frames, output release, seeking, configuration, listener and output surfaces,
 * and start, stop, flush and release. The interface keeps no state and enforces no order of calls
 * itself.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.Surface;
import androidx.media3.common.FrameInfo;
import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.VideoFrameProcessor;

import java.util.List;

/**
 * Contract for a codec wrapper. Only start and initialize declare VideoFrameProcessingException, so callers
 * of those two must handle it.
 */
public interface CodecAdapter {

    void flush();

    Surface getInputBuffer(int index);

    int getOutputFormat(int index);

    boolean hasInputBuffer(int index);

    boolean isReady();

    boolean queueBitmap(int index, Bitmap bitmap, RateLimiter rateLimiter);

    /**
     * Frame metadata comes in as a FrameInfo, with a list and a presentation time in microseconds.
     */
    void queueInput(int inputIndex, int inputSize, FrameInfo inputIntBuffer, List inputLongBuffer, long presentationTimeUs);

    void release();

    void releaseOutput(int index);

    void seekTo(long positionUs);

    void setConfig(ComposeKeys config);

    void setListener(VideoFrameProcessor.Listener listener);

    void setOutputSurfaces(List surfaces);

    void start(int index) throws VideoFrameProcessingException;

    void stop();

    void initialize() throws VideoFrameProcessingException;
}
