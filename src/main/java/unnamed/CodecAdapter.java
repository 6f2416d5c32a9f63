package unnamed;

import android.graphics.Bitmap;
import android.view.Surface;

import java.util.List;

/**
 * Contract for a codec wrapper. Only start and initialize declare GlExceptionFactory, so callers
 * of those two must handle it.
 */
public interface CodecAdapter {

    void flush();

    Surface getInputBuffer(int index);

    int getOutputFormat(int index);

    boolean hasInputBuffer(int index);

    boolean isReady();

    boolean queueBitmap(int index, Bitmap bitmap, RateLimiter rateLimiter);

    void queueInput(int inputIndex, int inputSize, BitmapSize inputIntBuffer, List inputLongBuffer, long presentationTimeUs);

    void release();

    void releaseOutput(int index);

    void seekTo(long positionUs);

    void setConfig(ComposeKeys config);

    void setListener(CodecAdapterListener listener);

    void setOutputSurfaces(List surfaces);

    void start(int index) throws GlExceptionFactory;

    void stop();

    void initialize() throws GlExceptionFactory;
}
