/*
 * Decides and applies the start of one unit of queued work, keyed by the mode byte given at
 * construction. Mode 0 only reads the in-memory work spec held by the worker and answers whether
 * running should be skipped. Any other mode reads the stored state through the worker's DAO and,
 * only if it is still ENQUEUED, writes the RUNNING state plus follow-up updates. Both paths return
 * a Boolean.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class EnqueuedWorkTask implements Callable {
    public final byte mode;
    public final WorkerWrapper worker;

    public EnqueuedWorkTask(WorkerWrapper worker, byte mode) {
        this.mode = mode;
        this.worker = worker;
    }

    @Override
    public final Object call() {
        byte mode = this.mode;
        WorkerWrapper worker = this.worker;
        switch (mode) {
            case 0:
                // True when the work must not run now: it is no longer enqueued, or it is scheduled for later.
                WorkSpec workSpec = worker.workSpec;
                String workerClassName = workSpec.workerClassName;
                WorkInfoState itemState = workSpec.state;
                WorkInfoState targetState = WorkInfoState.ENQUEUED;
                Boolean result;
                if (itemState != targetState) {
                    String tag = WorkerTag.TAG;
                    Logger.get().debug(tag, workerClassName + " is not in ENQUEUED state. Nothing more to do");
                    result = Boolean.TRUE;
                } else if (!workSpec.isPeriodic() && (workSpec.state != targetState || workSpec.runAttemptCount <= 0) || System.currentTimeMillis() >= workSpec.calculateNextRunTime()) {
                    result = Boolean.FALSE;
                } else {
                    Logger.get().debug(WorkerTag.TAG, "Delaying execution for " + workerClassName + " because it is being executed before schedule.");
                    result = Boolean.TRUE;
                }
                return result;
            default:
                // Moves the work from ENQUEUED to RUNNING and counts the attempt.
                WorkSpecDao workSpecDao = worker.workSpecDao;
                String workSpecId = worker.workSpecId;
                WorkInfoState workState = workSpecDao.getState(workSpecId);
                WorkInfoState targetState2 = WorkInfoState.ENQUEUED;
                boolean isSuccess = false;
                // The state is read from storage rather than from the in-memory spec. If it has
                // moved away from ENQUEUED, nothing is written and the result is false.
                if (workState == targetState2) {
                    workSpecDao.setState(WorkInfoState.RUNNING, workSpecId);
                    ((Number) DBUtil.performBlocking(workSpecDao.database, false, true, new StatementBlock(workSpecId, (byte) 25))).intValue();
                    workSpecDao.setStopReason(-256, workSpecId);
                    isSuccess = true;
                }
                return Boolean.valueOf(isSuccess);
        }
    }
}
