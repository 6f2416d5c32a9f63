/*
 * A runnable that reports page progress through the owner's reporter. It picks the event time for
 * the last queued item, or for none when the queue is empty. It then sends event 1006 carrying
 * that time, the page index and the start and end times.
 */
package unnamed;

public final class ProgressNotifier implements Runnable {
  public final PlayerHolder owner;
  public final int pageIndex;
  public final long startTime;
  public final long endTime;

  public ProgressNotifier(PlayerHolder owner, int pageIndex, long startTime, long endTime) {
    this.owner = owner;
    this.pageIndex = pageIndex;
    this.startTime = startTime;
    this.endTime = endTime;
  }

  @Override
  public final void run() {
    MediaEventReporter mediaEventReporter = this.owner.reporter;
    ComponentContainer componentContainer = mediaEventReporter.queueState;
    // The queue is read when run executes, not when the runnable was built; an empty queue passes
    // null to eventTimeForPeriod.
    QueueRequest eventTimeForPeriod = mediaEventReporter.eventTimeForPeriod(((CollectionBuilderSource) componentContainer.items).isEmpty() ? null : (QueueKey) WalletFilters.lastElement((CollectionBuilderSource) componentContainer.items));
    // The same event time is passed both as the send target and inside the event.
    mediaEventReporter.sendEvent(eventTimeForPeriod, 1006, new PageProgressEvent(eventTimeForPeriod, this.pageIndex, this.startTime, this.endTime));
  }
}
