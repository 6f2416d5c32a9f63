/*
 * Builds a value chosen by the kind byte. Kind 0 wraps a list in a TaskList, and kind 1 gets a
 * TaskComponent from a lazily held component holder. Kind 2 schedules a TimeoutTask to run after
 * 10 seconds and returns it together with its future. Any other kind starts a remote API call,
 * attaches a fallback for ApiCallException, transforms that result with a TaskFunction on the
 * scheduling executor, and returns the resulting future with a completion listener attached.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TaskProvider implements ValueSupplier {
    public final byte kind;
    public final Object argument;

    @Override
    public final Object get() {
        byte kind = this.kind;
        Object arg = this.argument;
        switch(kind) {
            case 0: {
                Object cache = TaskRegistry.LOCK;
                ArrayList items = (ArrayList)arg;
                return new TaskList(items);
            }
            case 1: {
                Object cache = TaskRegistry.LOCK;
                return (TaskComponent)((ComponentHolder)((LazyValue)arg).get()).getComponent();
            }
            case 2: {
                SchedulingExecutor executor = (SchedulingExecutor)((ValueSupplier)arg).get();
                // Throws NullPointerException if the supplier returned no executor.
                executor.getClass();
                TimeoutAction action = TimeoutAction.DEFAULT;
                TimeoutTask task = new TimeoutTask(action);
                // 10000 ms is a 10-second delay before the task runs on the executor's scheduler.
                ScheduledFuture future = executor.scheduler.schedule(task, 10000L, TimeUnit.MILLISECONDS);
                return new qhc(task, future);
            }
            // Every other kind value lands here, including 3 and any negative byte.
            default: {
                TaskDependencies option = (TaskDependencies)arg;
                SchedulingExecutor executor = (SchedulingExecutor)option.executorProvider.get();
                executor.getClass();
                ApiClientHolder holder = (ApiClientHolder)option.clientProvider.get();
                holder.getClass();
                ApiClient client = holder.client;
                ApiCallBuilder builder = ApiCallBuilder.newBuilder();
                builder.runner = new RemoteCall(((byte)0), client);
                builder.features = new ApiFeature[]{ApiFeatures.REQUIRED};
                // Together with the single required feature, this builder configures the remote
                // call sent through client.execute.
                builder.autoResolve = false;
                InnerFuture callFuture = ApiClientHolder.wrap(client.execute(0, builder.build()));
                // Failures of type ApiCallException in the call future are handed to
                // ErrorFallback. Other outcomes pass through.
                FallbackFuture fallback = new FallbackFuture(callFuture, ApiCallException.class, ErrorFallback.INSTANCE);
                // The fallback runs as a listener of the call future, dispatched through the
                // executor wrapper.
                callFuture.addListener(fallback, ExecutorUtils.rejectionPropagating(executor, fallback));
                TaskFunction function = new TaskFunction((byte)2, option);
                // The TaskFunction runs on the executor once the fallback future has a value.
                InnerFuture result = FutureTransforms.transform(fallback, function, executor);
                result.addListener(new CompletionListener((byte)17, result), executor);
                return result;
            }
        }
    }

    public TaskProvider(byte kind, Object arg2) {
        this.kind = kind;
        this.argument = arg2;
    }
}
