/*
 * A Runnable whose run does one of four tasks, picked by mode, on its target and argument. Mode 0
 * times out a pending request on an IPC client if it is still waiting. Mode 1 logs and tells a job
 * service that a job is finished. Mode 2 runs a repeating task and then reschedules itself on the
 * scheduler's executor. Any other mode calls a Callable and hands its result or exception to a
 * callback.
 */
package unnamed;

import android.app.Service;
import android.app.job.JobParameters;
import android.util.Log;
import android.util.SparseArray;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class MultiTaskRunnable3 implements Runnable {

    // selects which of the tasks below this runnable performs
    public final byte mode;
    /**
     * The casts in run decide what target and argument must be for each mode.
     */
    public final Object target;
    public final Object argument;

    public MultiTaskRunnable3(TaskOwner owner, RepeatingTask task, TaskScheduler scheduler) {
        this.mode = 2;
        this.target = task;
        this.argument = scheduler;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                PendingRequest pendingRequest = (PendingRequest) argument;
                IpcClient ipcClient = (IpcClient) target;
                int requestId = pendingRequest.id;
                // Holding the client's lock makes the lookup and the removal one step for any
                // other code that locks the client.
                synchronized (ipcClient) {
                    SparseArray sparseArray = ipcClient.pendingRequests;
                    PendingRequest timedOut = (PendingRequest) sparseArray.get(requestId);
                    // A request answered and removed earlier is absent, so a late timeout does
                    // nothing.
                    if (timedOut != null) {
                        // The builder is sized as the id's digit count plus 20, the length of the
                        // fixed prefix.
                        int length = String.valueOf(requestId).length();
                        Log.w("MessengerIpcClient", new StringBuilder(length + 20).append("Timing out request: ").append(requestId).toString());
                        sparseArray.remove(requestId);
                        timedOut.fail(new TimeoutException2("Timed out waiting for response", null, (byte) 14));
                        ipcClient.onRequestRemoved();
                    }
                }
                return;
            case 1:
                JobServiceHolder holder = (JobServiceHolder) target;
                JobParameters jobParameters = (JobParameters) argument;
                Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
                ((JobServiceCallbacks) ((Service) holder.service)).finishJob(jobParameters);
                return;
            case 2:
                ((RepeatingTask) target).run();
                TimeUnit timeUnit = TimeUnit.MINUTES;
                TaskScheduler taskScheduler = (TaskScheduler) argument;
                // runs this task again after ten minutes
                CallableFutureTask callableFutureTask = new CallableFutureTask(Executors.callable(this, null));
                ScheduledFuture<?> schedule = taskScheduler.executor.schedule(callableFutureTask, 10L, timeUnit);
                ScheduledTaskFuture scheduledTaskFuture = new ScheduledTaskFuture(callableFutureTask, schedule);
                scheduledTaskFuture.addListener(new ListenerAdapter(scheduledTaskFuture, (byte) 1), DirectExecutor2.INSTANCE);
                return;
            default:
                ResultCallback7 resultCallback7 = (ResultCallback7) target;
                try {
                    // Exceptions reach the callback as they are, while other throwables such as
                    // errors are wrapped in RuntimeException first.
                    resultCallback7.setResult(((Callable) argument).call());
                    return;
                } catch (Exception exception) {
                    resultCallback7.setException(exception);
                    return;
                } catch (Throwable throwable) {
                    resultCallback7.setException(new RuntimeException(throwable));
                    return;
                }
        }
    }

    public MultiTaskRunnable3(Object target, Object argument, byte mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }
}
