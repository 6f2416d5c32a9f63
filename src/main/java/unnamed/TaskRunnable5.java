package unnamed;

import kotlin.coroutines.Continuation;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runnable with two modes chosen by constructor. It either runs a task continuation and chains the
 * follow-up task into a completion, or runs a wrapped runnable while recording the running thread
 * in the owner's shared reference.
 */
public final class TaskRunnable5 implements Runnable {
   public final byte mode;
   public final Object source;
   public final Object target;

   public TaskRunnable5(TaskCompletion completion, Task task) {
      this.mode = 0;
      this.source = task;
      this.target = completion;
   }

   public TaskRunnable5(TaskOwner owner, Runnable runnable) {
      this.mode = 1;
      this.source = owner;
      this.target = runnable;
   }

   @Override
   public final void run() {
      byte mode = this.mode;
      Object target = this.target;
      Object source = this.source;
      switch(mode) {
      case 0: {
         TaskCompletion completion = (TaskCompletion)target;
         ResultCallback8 callback = (ResultCallback8)completion.callback;

         Task next;
         try {
            // Passes the finished task's result to the factory to get the follow-up task. A
            // failure here never escapes; it goes to the completion or to the callback.
            next = ((TaskFactory)completion.factory).create(((Task)source).getResult());
         } catch (TaskException error) {
            // A TaskException wrapping an Exception sets that cause on the completion. One with a
            // non-Exception cause goes to the callback as itself.
            if (error.getCause() instanceof Exception) {
               completion.setException((Exception)error.getCause());
               return;
            }

            callback.onFailure(error);
            return;
         } catch (CancellationException error) {
            completion.cancel();
            return;
         } catch (Exception error) {
            callback.onFailure(error);
            return;
         }

         // A null follow-up is turned into a NullPointerException for the callback. Otherwise the
         // completion is passed with the direct executor to three methods of the follow-up task.
         if (next == null) {
            callback.onFailure(new NullPointerException("Continuation returned null"));
         } else {
            DirectExecutor executor = TaskRunners.direct;
            next.d(executor, completion);
            next.c(executor, completion);
            next.a(executor, completion);
         }
         break;
      }
      default: {
         TaskOwner owner = (TaskOwner)source;
         AtomicReference runningThread = (AtomicReference)owner.state;
         // Fails the argument check if another thread is already recorded as running. The current
         // thread is stored either way.
         Preconditions3.checkArgument((Thread)runningThread.getAndSet(Thread.currentThread()) == null);
         Runnable runnable = (Runnable)target;

         try {
            runnable.run();
         } catch (Throwable error) {
            // Clears the thread and notifies the owner before rethrowing. Errors during cleanup
            // are attached as suppressed, so the original error is the one thrown.
            try {
               runningThread.set(null);
               owner.onTaskFinished();
            } catch (Throwable suppressed) {
               error.addSuppressed(suppressed);
            }

            throw error;
         }

         // On success the thread is cleared first and only then is the owner told the task
         // finished.
         runningThread.set(null);
         owner.onTaskFinished();
         break;
      }
      }

   }
}
