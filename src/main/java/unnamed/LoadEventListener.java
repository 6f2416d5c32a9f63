package unnamed;

import java.io.IOException;

public interface LoadEventListener {
    void onConnectionAcquired(int index, QueueKey key, LoadData data);

    void onConnectionReleased(int index, QueueKey key, LoadData data);

    void onFailed(int index, QueueKey key, RequestSpec request, LoadData data, IOException exception, boolean willRetry);

    void onProgress(int index, QueueKey key, RequestSpec request, LoadData data, int progressPercent);

    void onRequestFinished(int index, QueueKey key, RequestSpec request, LoadData data);

    void onRequestStarted(int index, QueueKey key, RequestSpec request, LoadData data);
}
