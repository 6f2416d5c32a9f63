/*
 * Builds a video frame processor on a GL thread, either a supplied scheduler or a new
 * single-thread executor, and blocks the caller until construction there finishes. Fields are set
 * by the full constructor, by copy, or by direct assignment; createProcessor reads them and passes
 * this factory into the task that builds the processor.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

public final class VideoFrameProcessorFactory implements VideoProcessorProvider {
   public boolean alphaEnabled;
   public byte colorMode;
   public ProcessorConfig config;
   public boolean debugEnabled;
   public MultiTypeHolder fallbackProvider;
   public boolean ownsThread;
   public ScheduledExecutorService scheduler;

   public VideoFrameProcessorFactory(final boolean ownsThread, final MultiTypeHolder fallbackProvider, final ScheduledExecutorService scheduler, final ProcessorConfig config, final int colorMode, final boolean alphaEnabled, final boolean debugEnabled) {
      this.ownsThread = ownsThread;
      this.fallbackProvider = fallbackProvider;
      this.scheduler = scheduler;
      this.config = config;
      // Narrowed to a byte, so values outside -128..127 wrap, e.g. 200 becomes -56.
      this.colorMode = (byte)colorMode;
      this.alphaEnabled = alphaEnabled;
      this.debugEnabled = debugEnabled;
   }

   public VideoFrameProcessorFactory() {
   }

   /**
    * The copy shares the scheduler, provider and config objects rather than duplicating them.
    */
   public final VideoFrameProcessorFactory copy() {
      VideoFrameProcessorFactory copy = new VideoFrameProcessorFactory();
      copy.scheduler = this.scheduler;
      copy.fallbackProvider = this.fallbackProvider;
      copy.config = this.config;
      copy.colorMode = this.colorMode;
      copy.ownsThread = true ^ this.ownsThread;
      copy.alphaEnabled = this.alphaEnabled;
      copy.debugEnabled = this.debugEnabled;
      return copy;
   }

   public final VideoFrameProcessor createProcessor(Context context, InputFormat inputFormat, boolean flag, Executor listenerExecutor, ProcessorListener listener) throws GlExceptionFactory {
      ScheduledExecutorService scheduler = this.scheduler;
      ExecutorService executorService;
      boolean ownsExecutor;
      // Without a scheduler a dedicated executor is made and marked as owned, and the error
      // handler receives both; a supplied scheduler is marked not owned.
      if (scheduler == null) {
         String label = BinarySearch.label;
         executorService = Executors.newSingleThreadExecutor(new ThreadFactoryImpl("Effect:DefaultVideoFrameProcessor:GlThread", (byte)1));
         ownsExecutor = true;
      } else {
         executorService = scheduler;
         ownsExecutor = false;
      }

      ErrorHandlerHolder errorHandler = new ErrorHandlerHolder(executorService, ownsExecutor, new ErrorCallback(listener, (byte)1));
      TypeHolder provider = this.fallbackProvider;
      // Defaults apply when either the provider or the scheduler was absent, judged before the
      // fallback provider is filled in.
      boolean useDefaults = provider == null || scheduler == null;
      if (provider == null) {
         provider = new MultiRoleHolder((byte)18);
      }

      Future future = executorService.submit(new ProcessorTask(this, context, inputFormat, flag, errorHandler, listenerExecutor, listener, provider, useDefaults));

      try {
         // get blocks the calling thread until the task finishes on the executor; a failure inside
         // the task arrives wrapped in ExecutionException.
         VideoFrameProcessor processor = (VideoFrameProcessor)future.get();
         return processor;
      } catch (ExecutionException e) {
         throw new GlExceptionFactory(e);
      } catch (InterruptedException e) {
         // Restores the interrupt flag before wrapping, so callers up the stack can still see the
         // interruption.
         Thread.currentThread().interrupt();
         throw new GlExceptionFactory(e);
      }
   }
}
