/*
 * Callback contract for the stages of media load requests, each receiving an int index, a
 * MediaPeriodId and MediaLoadData. Events tied to a request also get its RequestSpec. Failures
 * carry the IOException and a willRetry flag, and progress carries an int value.
 */
package unnamed;

import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import java.io.IOException;

public interface LoadEventListener {
    void onConnectionAcquired(int index, MediaSource.MediaPeriodId key, MediaLoadData data);

    void onConnectionReleased(int index, MediaSource.MediaPeriodId key, MediaLoadData data);

    void onFailed(int index, MediaSource.MediaPeriodId key, RequestSpec request, MediaLoadData data, IOException exception, boolean willRetry);

    void onProgress(int index, MediaSource.MediaPeriodId key, RequestSpec request, MediaLoadData data, int progressPercent);

    void onRequestFinished(int index, MediaSource.MediaPeriodId key, RequestSpec request, MediaLoadData data);

    void onRequestStarted(int index, MediaSource.MediaPeriodId key, RequestSpec request, MediaLoadData data);
}
