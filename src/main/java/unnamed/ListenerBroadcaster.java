/*
 * Fans each playback callback out to every registered listener, each on the executor it was
 * registered with. Registration changes are made to executorsByListener while holding that map's
 * monitor, after which snapshot is replaced by a map built from it. Callbacks read the volatile
 * snapshot without locking, so one dispatch sees whichever map was last published. Every callback
 * wraps the listener call in a runnable handed to that listener's executor, so the thread and
 * timing of delivery depend on the executor.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.Unit;

public final class ListenerBroadcaster implements PlaybackListener {
  /**
   * Starts as the empty map, so callbacks that arrive before any registration do nothing.
   */
  public volatile Map snapshot;
  /**
   * Insertion-ordered registry; it is only changed while holding its own monitor.
   */
  public final LinkedHashMap executorsByListener = new LinkedHashMap<>();

  public ListenerBroadcaster() {
    this.snapshot = EmptyMap.INSTANCE;
  }

  @Override
  public final void onDataLoaded(EventContext eventContext, long timestamp, FrameMetadata frameMetadata) {
    // entrySet is taken once at the start of the loop, so a snapshot replaced during dispatch does
    // not affect this pass.
    for (Map.Entry entry : (Set<Map.Entry>) this.snapshot.entrySet()) {
      PlaybackListener key = (PlaybackListener) entry.getKey();
      ((Executor) entry.getValue()).execute(new PlayerEventRunnable(key, eventContext, timestamp, frameMetadata, (byte) 1));
    }
  }

  @Override
  public final void onStarted(EventContext eventContext) {
    // The same runnable class with tag 1 serves onStarted; onStopped uses tag 0 and onPaused uses
    // tag 2.
    for (Map.Entry entry : (Set<Map.Entry>) this.snapshot.entrySet()) {
      PlaybackListener key = (PlaybackListener) entry.getKey();
      ((Executor) entry.getValue()).execute(new DeferredCallRunnable(key, eventContext, (byte) 1));
    }
  }

  @Override
  public final void onSeekCompleted(EventContext eventContext, long timestamp) {
    // Timestamp is captured into the runnable here, not read when the executor runs it.
    for (Map.Entry entry : (Set<Map.Entry>) this.snapshot.entrySet()) {
      PlaybackListener key = (PlaybackListener) entry.getKey();
      ((Executor) entry.getValue()).execute(new SeekCompletedRunnable(key, eventContext, timestamp, (byte) 1));
    }
  }

  @Override
  public final void onStopped(EventContext eventContext) {
    for (Map.Entry entry : (Set<Map.Entry>) this.snapshot.entrySet()) {
      PlaybackListener key = (PlaybackListener) entry.getKey();
      ((Executor) entry.getValue()).execute(new DeferredCallRunnable(key, eventContext, (byte) 0));
    }
  }

  @Override
  public final void onProgress(EventContext eventContext, long timestamp, long value) {
    // The lambda captures the listener and all arguments at dispatch time.
    for (Map.Entry entry : (Set<Map.Entry>) this.snapshot.entrySet()) {
      PlaybackListener key = (PlaybackListener) entry.getKey();
      ((Executor) entry.getValue()).execute(() -> key.onProgress(eventContext, timestamp, value));
    }
  }

  public final void addListener(PlaybackListener playbackListener, ListenerExecutor executor) {
    // Registering the same listener twice throws IllegalStateException naming it; the check reads
    // the published snapshot.
    if (this.snapshot.containsKey(playbackListener)) {
      String message = playbackListener + " was already registered!";
      throw new IllegalStateException(message.toString());
    }
    // Updating the registry and republishing under one lock keeps snapshot in step with every
    // completed add or remove.
    synchronized (this.executorsByListener) {
      this.executorsByListener.put(playbackListener, executor);
      this.snapshot = kotlin.collections.a.j(this.executorsByListener);
      Unit unit = Unit.INSTANCE;
    }
  }

  /**
   * Removing an unknown listener leaves the registry unchanged, though the snapshot is still
   * rebuilt.
   */
  public final void removeListener(PlaybackListener playbackListener) {
    synchronized (this.executorsByListener) {
      this.executorsByListener.remove(playbackListener);
      this.snapshot = kotlin.collections.a.j(this.executorsByListener);
      Unit unit = Unit.INSTANCE;
    }
  }

  @Override
  public final void onBufferChanged(EventContext eventContext, long timestamp, int firstValue, int secondValue) {
    // Both int values are captured unchanged into the lambda and forwarded in the same order.
    for (Map.Entry entry : (Set<Map.Entry>) this.snapshot.entrySet()) {
      PlaybackListener key = (PlaybackListener) entry.getKey();
      ((Executor) entry.getValue()).execute(() -> key.onBufferChanged(eventContext, timestamp, firstValue, secondValue));
    }
  }

  @Override
  public final void onCueDispatched(EventContext eventContext, long timestamp, EventData eventData) {
    // onCueDispatched uses RunnableDispatcher tag 1; onCueRemoved uses tag 0 of the same class.
    for (Map.Entry entry : (Set<Map.Entry>) this.snapshot.entrySet()) {
      PlaybackListener key = (PlaybackListener) entry.getKey();
      ((Executor) entry.getValue()).execute(new RunnableDispatcher(key, eventContext, timestamp, eventData, (byte) 1));
    }
  }

  @Override
  public final void onMetadata(EventContext eventContext, long timestamp, EventState eventState) {
    // Shares PlayerEventRunnable with onDataLoaded, which uses tag 1 instead of 0.
    for (Map.Entry entry : (Set<Map.Entry>) this.snapshot.entrySet()) {
      PlaybackListener key = (PlaybackListener) entry.getKey();
      ((Executor) entry.getValue()).execute(new PlayerEventRunnable(key, eventContext, timestamp, eventState, (byte) 0));
    }
  }

  @Override
  public final void onCueRemoved(EventContext eventContext, long timestamp, EventData eventData) {
    for (Map.Entry entry : (Set<Map.Entry>) this.snapshot.entrySet()) {
      PlaybackListener key = (PlaybackListener) entry.getKey();
      ((Executor) entry.getValue()).execute(new RunnableDispatcher(key, eventContext, timestamp, eventData, (byte) 0));
    }
  }

  @Override
  public final void onTrackSelected(EventRecord eventRecord) {
    // The only callback here that takes an EventRecord instead of an EventContext.
    for (Map.Entry entry : (Set<Map.Entry>) this.snapshot.entrySet()) {
      PlaybackListener key = (PlaybackListener) entry.getKey();
      ((Executor) entry.getValue()).execute(new TaskRunnable4(key, eventRecord, (byte) 29));
    }
  }

  @Override
  public final void onPaused(EventContext eventContext) {
    for (Map.Entry entry : (Set<Map.Entry>) this.snapshot.entrySet()) {
      PlaybackListener key = (PlaybackListener) entry.getKey();
      ((Executor) entry.getValue()).execute(new DeferredCallRunnable(key, eventContext, (byte) 2));
    }
  }
}
