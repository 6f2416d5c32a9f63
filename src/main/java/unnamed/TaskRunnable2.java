/*
 * Runnable whose action on a LoadingMediaPeriod is chosen by metadata. 0 marks a deferred retry,
 * and 1 finishes preparation. Any other value passes the period to its callback, unless the period
 * has been released.
 */
package unnamed;

public final class TaskRunnable2 implements Runnable {
  public final LoadingMediaPeriod task;
  public final byte metadata;

  public TaskRunnable2(LoadingMediaPeriod canceledInfo, byte metadata) {
    this.metadata = metadata;
    task = canceledInfo;
  }

  @Override
  public final void run() {
    switch (this.metadata) {
      case 0: {
        LoadingMediaPeriod task = this.task;
        task.retryDeferred = true;

        break;
      }
      case 1: {
        LoadingMediaPeriod task = this.task;
        task.finishPrepare();

        break;
      }
      default: {
        LoadingMediaPeriod task = this.task;
        if (!task.released) {
          ResultListener5 onCompleted = task.callback;
          onCompleted.onResult(task);
        }

        break;
      }
    }
  }
}
