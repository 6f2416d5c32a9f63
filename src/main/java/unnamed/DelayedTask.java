package unnamed;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Mode 0 waits until the given time and then runs the task unless the worker was disposed;
 * mode 1 updates the tracker and queues a task on its service.
 */
public final class DelayedTask implements Runnable {
  public final byte mode;
  public final Object task;
  public final Object target;
  public final long delayMillis;

  public DelayedTask(ScreenTracker target, ScreenInfo task, long delayMillis) {
    mode = 1;
    this.task = task;
    this.delayMillis = delayMillis;
    Objects.requireNonNull(target);
    this.target = target;
  }

  /**
   * @param delayMillis The time when this is ready to be run.
   */
  public DelayedTask(Runnable task, QueueWorker target, long delayMillis) {
    mode = 0;
    this.task = task;
    this.target = target;
    this.delayMillis = delayMillis;
  }

  @Override
  public void run() {
    switch (this.mode) {
    case 0:
      if (((QueueWorker) target).disposed) return;
      long now = SchedulerClock.now(TimeUnit.MILLISECONDS);

      long delay = delayMillis;

      if (this.delayMillis > now) {
        try {
          delay = delayMillis;
          Thread.sleep(delay - now);
        } catch (InterruptedException te) {
          Thread.currentThread().interrupt();
          io.reactivex.plugins.RxJavaPlugins.onError(te);
          return;
        }
      }

      if (((QueueWorker) target).disposed) return;
      ((Runnable)task).run();
      return;
    default:
      ScreenTracker tracker = (ScreenTracker) target;
      tracker.updateScreen((ScreenInfo) task, false, delayMillis);
      tracker.pendingScreen = null;
      MeasurementService service = ((MeasurementHost) tracker.host).getService();
      service.ensureWorkerThread();
      service.ensureInitialized();
      service.submit(new TaskRunnable(service, null));
    }
  }
}
