/*
 * Runs one of two jobs chosen by kind. Kind 0 takes the outcome of a worker run, updates stored
 * work states through the worker's store and repositories, and writes into the holder whether the
 * work should be rescheduled. Any other kind registers a state listener with its executor in a
 * holder's listener map and at once posts the holder's current state to that listener on the
 * executor.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public final class WorkerTask implements Runnable {

    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public WorkerTask(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                WorkOutcome outcome = (WorkOutcome) this.first;
                BackupSettings resultHolder = (BackupSettings) this.second;
                final WorkRunner worker = (WorkRunner) this.third;

                boolean shouldReschedule = false;
                if (outcome instanceof FinishedOutcome) {
                    WorkResult futureResult = ((FinishedOutcome) outcome).result;
                    KeyValueStore keyValueStore = worker.store;
                    final String id = worker.id;
                    // The state is read before the transaction below runs, and that transaction
                    // runs whatever the state is, even null.
                    final WorkState currentState = keyValueStore.getState(id);
                    WorkTableDao db = worker.database.workTableDao();
                    db.getClass();
                    DebugFlags.runInTransaction(db.database, false, true, new DbActionFunction(id, (byte) 14));
                    // A null state skips every branch below and reports false.
                    if (currentState != null) {
                        if (currentState == WorkState.RUNNING) {
                            SourceElement sourceElement = worker.spec;
                            final String workerClassName = worker.workerName;
                            if (futureResult instanceof SuccessResult) {
                                String tag = WorkerLog.TAG;
                                WorkLogger.get().log(tag, "Worker result SUCCESS for ".concat(workerClassName));
                                // Repeating work is reset for its next period instead of being
                                // marked SUCCEEDED, so its output data is not stored and its
                                // dependents are not released.
                                if (sourceElement.isRepeating()) {
                                    worker.resetRepeating();
                                } else {
                                    keyValueStore.setState(WorkState.SUCCEEDED, id);
                                    WorkData outputData = ((SuccessResult) futureResult).outputData;
                                    DebugFlags.runInTransaction(keyValueStore.database, false, true, new DataUpdateFunction(outputData, id, (byte) 20));
                                    // One timestamp is taken before the loop, so every dependent
                                    // released in this pass records the same enqueue time.
                                    long currentTimeMillis = System.currentTimeMillis();
                                    TagQueryRepository tagQueryRepository = worker.dependencies;
                                    java.util.List parentIds = (java.util.List) tagQueryRepository.queryByName(id);
                                    Iterator it = parentIds.iterator();
                                    while (it.hasNext()) {
                                        String dependentId = (String) it.next();
                                        // The && short-circuits, so the query transaction runs
                                        // only for dependents still BLOCKED; only those the query
                                        // approves move to ENQUEUED and join enqueuedIds.
                                        if (keyValueStore.getState(dependentId) == WorkState.BLOCKED && ((Boolean) DebugFlags.runInTransaction(tagQueryRepository.database, true, false, new QueryFunction(dependentId, (byte) 5))).booleanValue()) {
                                            String tag2 = WorkerLog.TAG;
                                            WorkLogger.get().log(tag2, "Setting status to enqueued for ".concat(dependentId));
                                            keyValueStore.setState(WorkState.ENQUEUED, dependentId);
                                            keyValueStore.setLastEnqueueTime(currentTimeMillis, dependentId);
                                            worker.enqueuedIds.add(dependentId);
                                        }
                                    }
                                }
                            } else if (futureResult instanceof RetryResult) {
                                String tag3 = WorkerLog.TAG;
                                WorkLogger.get().log(tag3, "Worker result RETRY for ".concat(workerClassName));
                                // A RETRY result is the only worker result that sets
                                // shouldReschedule, and it passes -256 to retry.
                                shouldReschedule = true;
                                worker.retry(-256);
                            } else {
                                String tag4 = WorkerLog.TAG;
                                WorkLogger.get().log(tag4, "Worker result FAILURE for ".concat(workerClassName));
                                if (sourceElement.isRepeating()) {
                                    worker.resetRepeating();
                                } else {
                                    // A null result fails both instanceof tests and lands here,
                                    // where a new FailureResult replaces it.
                                    WorkResult reason = futureResult == null ? new FailureResult() : futureResult;
                                    worker.fail(reason);
                                }
                            }
                        } else if (!currentState.isFinished()) {
                            // A state other than RUNNING that is not finished is rescheduled with
                            // -512; a finished state is left alone and reports false.
                            shouldReschedule = true;
                            worker.retry(-512);
                        }
                    }
                    resultHolder.value = shouldReschedule;
                } else if (outcome instanceof DefaultCompat) {
                    // This outcome ends the work as a failure and never reschedules.
                    worker.finish(new FailureResult());
                    resultHolder.value = false;
                } else if (outcome instanceof StopOutcome) {
                    int statusCode = ((StopOutcome) outcome).statusCode;
                    // stop decides the reschedule flag from the outcome's status code.
                    shouldReschedule = worker.stop(statusCode);
                    resultHolder.value = shouldReschedule;
                } else if (outcome instanceof RetryOutcome) {
                    boolean shouldRetry = ((RetryOutcome) outcome).shouldRetry;
                    // With shouldRetry, -256 goes to stop, the same value a RETRY result passes to
                    // retry; otherwise the work finishes as a failure.
                    if (shouldRetry) {
                        shouldReschedule = worker.stop(-256);
                    } else {
                        worker.finish(new FailureResult());
                    }
                    resultHolder.value = shouldReschedule;
                } else {
                    // Any other outcome type goes to ConfigTypeAdapter.fail, and
                    // resultHolder.value is not written.
                    ConfigTypeAdapter.fail();
                }
                return;
            default:
                BufferHolder holder = (BufferHolder) first;
                StateListener listener = (StateListener) second;
                Executor executor = (Executor) third;
                Map listeners = holder.listeners;
                // put replaces the executor of a listener already present, and the current state
                // is still dispatched to it again.
                listeners.put(listener, executor);
                // Dispatching right after registration gives the listener the current
                // providerState without waiting for a change.
                executor.execute(new DispatchRunnable9(listener, holder.providerState, (byte) 4));
                return;
        }
    }
}
