/*
 * Bundles several single-method callbacks in one class over two untyped slots, first and second,
 * which each interface method casts to the types it expects. Window insets become padding on a
 * target view, a surface-processor snapshot is scheduled from session options, event-store cleanup
 * runs against a cache, a job response is forwarded to a conversion listener, and futures are
 * attached to completers. The kind byte picks a branch only in execute and attachCompleter; the
 * other methods ignore it.
 */
package unnamed;

import android.content.Context;
import android.view.Surface;
import android.view.View;
import android.view.Window;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.job.ConvertVideoJob$onRun$1$listener$1;

public final class CallbackAdapter2 implements Supplier2, InsetsListener, LifecycleEventMapper, ResultConsumer, Fetcher {
   /**
    * Branch selector for execute (5 or other) and attachCompleter (0, 3 or other); the constructor
    * caller must pair it with matching first and second objects.
    */
   public final byte kind;
   public final Object first;
   public final Object second;

   public CallbackAdapter2(Object first, Object second, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final WindowInsets2 onApplyWindowInsets(View view, WindowInsets2 insets) {
      Window window = (Window)this.first;
      View target = (View)this.second;
      view.getClass();
      Context context = window.getContext();
      context.getClass();
      boolean tablet = CompatHelper.shouldUseTabletLayout(context);
      Context context2 = window.getContext();
      context2.getClass();
      boolean smallScreen = CompatHelper.isSmallScreen(context2);
      // Compact only when the screen is small and the tablet layout is not used; a small tablet is
      // not compact.
      boolean compact = true;
      if (!smallScreen || tablet) {
         compact = false;
      }

      // Compact layouts request type mask 1 instead of 129 for the top and side insets.
      int types = 129;
      if (compact) {
         types = 1;
      }

      InsetsImpl impl = insets.impl;
      InsetValues systemInsets = impl.getInsets(types);
      systemInsets.getClass();
      InsetValues navigationInsets = impl.getInsets(2);
      navigationInsets.getClass();
      // Compact mode drops side padding; otherwise each side takes the larger of the two inset
      // sets, e.g. system left 0 and navigation left 48 gives 48.
      int left;
      if (compact) {
         left = 0;
      } else {
         left = Math.max(systemInsets.left, navigationInsets.left);
      }

      int right;
      if (compact) {
         right = 0;
      } else {
         right = Math.max(systemInsets.right, navigationInsets.right);
      }

      // Top padding comes from the requested inset types and bottom padding from navigation insets
      // only.
      target.setPadding(left, systemInsets.top, right, navigationInsets.bottom);
      // On tablets, decor-view padding is cleared unless the decor view is itself the target, and
      // the insets returned are reduced by the left and right padding just applied.
      if (tablet) {
         if (target != window.getDecorView()) {
            window.getDecorView().setPadding(0, 0, 0, 0);
         }

         return impl.inset(target.getPaddingLeft(), 0, target.getPaddingRight(), 0);
      } else {
         return insets;
      }
   }

   @Override
   public final AsyncResult apply(Object input) {
      ProcessorHolder holder = (ProcessorHolder)this.first;
      ArrayList states = (ArrayList)this.second;
      Void unused = (Void)input;
      PipelineNode node = (PipelineNode)holder.processor;
      // Quality (default 100) and rotation (default 0) are read only from the first state, so an
      // empty list throws IndexOutOfBoundsException.
      Integer quality = (Integer)((SessionState)states.get(0)).options.getOption(SessionState.QUALITY_OPTION, 100);
      Objects.requireNonNull(quality);
      Integer rotation = (Integer)((SessionState)states.get(0)).options.getOption(SessionState.ROTATION_OPTION, 0);
      Objects.requireNonNull(rotation);
      int qualityValue = quality;
      int rotationValue = rotation;
      EventRouter router = ((SurfacePipeline)node.pipeline).eventRouter;
      if (router != null) {
         ProcessorExecutor executor = (ProcessorExecutor)router.owner;
         // The completer and its future are linked before the task is scheduled, so the task can
         // complete the returned future.
         FutureCompleter completer = new FutureCompleter();
         completer.future = new ListenableFutureSetter();
         CompleterFuture result = new CompleterFuture(completer);
         completer.completer = result;
         completer.tag = NullChecks.class;

         try {
            SnapshotParams params = new SnapshotParams(qualityValue, rotationValue, completer);
            executor.runSafely(new ExecutorTask(executor, params, (byte)16), new RunnableDispatcher2((byte)12, completer));
            // The tag is replaced only after scheduling returns without throwing.
            completer.tag = "DefaultSurfaceProcessor#snapshot";
         } catch (Exception e) {
            result.setException(e);
         }

         return ViewFutureUtils.wrapIfNotDone(result);
      } else {
         Exception error = new Exception("Failed to take picture: pipeline is not ready.");
         return new CompletedFuture((byte)1, error);
      }
   }

   @Override
   public final Object execute() {
      byte kind = this.kind;
      Object arg = this.second;
      Cache cache = (Cache)this.first;
      Iterator iterator;
      switch(kind) {
      case 5:
         Iterable ids = (Iterable)arg;
         SqlEventStore store = (SqlEventStore)cache.eventStore;
         store.getClass();
         iterator = ids.iterator();
         // An empty id collection runs no statement at all.
         if (iterator.hasNext()) {
            String sql = "DELETE FROM events WHERE _id in ".concat(SqlEventStore.toIdList(ids));
            store.getDb().compileStatement(sql).execute();
         }

         return null;
      default:
         iterator = ((HashMap)arg).entrySet().iterator();

         while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            SqlEventStore metricsStore = (SqlEventStore)cache.metricsStore;
            // Each Integer count is widened to long before it is recorded against its key.
            long count = ((Integer)entry.getValue()).intValue();
            String key = (String)entry.getKey();
            metricsStore.recordDroppedEvent(count, DropReason.INVALID_PAYLOD, key);
         }

         return null;
      }
   }

   @Override
   public final void invoke(Object target) {
      ConversionHolder holder = (ConversionHolder)this.first;
      ResponseModel response = (ResponseModel)this.second;
      ConvertVideoJob$onRun$1$listener$1 listener = (ConvertVideoJob$onRun$1$listener$1)target;
      SessionState2 state = (SessionState2)holder.state;
      JobContext jobContext = state.jobContext;
      jobContext.getClass();
      listener.dispatch(jobContext, response);
   }

   @Override
   public final Object attachCompleter(FutureCompleter completer) {
      byte kind = this.kind;
      Object arg = this.second;
      Object owner = this.first;
      switch(kind) {
      case 0:
         SurfaceRequestState request = (SurfaceRequestState)owner;
         ((AtomicReference)arg).set(completer);
         return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")";
      case 3:
         TextureViewState state = (TextureViewState)owner;
         Surface surface = (Surface)arg;
         LogFilter.debug("TextureViewImpl", "Surface set on Preview.");
         // Kind 3 provides the surface on the main-thread executor; the completer is handed on
         // through CompleterConsumer.
         state.surfaceRequest.provideSurface(surface, Executors2.mainThreadExecutor(), new CompleterConsumer((byte)7, completer));
         return "provideSurface[request=" + state.surfaceRequest + " surface=" + surface + "]";
      default:
         Executor executor = (Executor)owner;
         Function0 function = (Function0)arg;
         // Default kind: one flag is shared by a listener on the completer and the task run on the
         // given executor, and the completer's listener runs on the calling thread.
         AtomicBoolean cancelled = new AtomicBoolean(false);
         completer.addListener(new FlagRunnable(cancelled, (byte)2), CallerThreadExecutor.INSTANCE);
         executor.execute(new DispatchTask(cancelled, completer, function, (byte)29));
         return Unit.INSTANCE;
      }
   }
}
