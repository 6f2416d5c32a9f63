/*
 * A Runnable that performs one of four deferred jobs chosen by kind. It either applies a typeface
 * to a TextView, stores one finished input future's value into an aggregated list future,
 * positions a bottom panel from a measured view, or tells a DependencyNotifier that a dependency
 * resolved. The future and notifier constructors fix kind, while the View constructor takes it
 * from the caller. target, argument and index mean different things for each job.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskRunner2 implements Runnable {

  /**
   * 0 is the typeface job, 1 list aggregation and 2 panel layout. Any other value, including the 3
   * set by the notifier constructor, takes the default branch.
   */
  public final byte kind;

  public final Object target;

  public final Object argument;

  /**
   * The typeface style for kind 0, the slot in the values list for kind 1, the value the view's
   * measured height is subtracted from for kind 2, and the dependency position for the notifier.
   */
  public final int index;

  public TaskRunner2(View view, Object argument, int index, byte kind) {
    super();
    this.kind = kind;
    this.target = view;
    this.argument = argument;
    this.index = index;
  }

  public TaskRunner2(AggregateListFuture combined, int index, ObservableFuture future) {
    super();
    this.kind = 1;
    this.argument = combined;
    this.index = index;
    this.target = future;
  }

  public TaskRunner2(DependencyNotifier notifier, int index, ListenableFuture dependency) {
    super();
    this.kind = 3;
    this.target = notifier;
    this.index = index;
    this.argument = dependency;
  }

  @Override
  public final void run() {
    byte kind = this.kind;
    Object argument = this.argument;
    int index = this.index;
    Object target = this.target;
    switch(kind) {
      case 0: {
        TextView view = (TextView)target;
        Typeface typeface = (Typeface)argument;
        FontHelperState state = FontVariationHelper.state;
        String fontVariationSettings = view.getFontVariationSettings();
        // Variation settings are cleared before setTypeface and re-applied from the saved string
        // afterwards, so the view keeps them with the new typeface.
        if(!TextUtils.isEmpty(fontVariationSettings)) {
          FontVariationHelper.setFontVariationSettings(view, null);
        }

        view.setTypeface(typeface, index);
        if(!TextUtils.isEmpty(fontVariationSettings)) {
          FontVariationHelper.setFontVariationSettings(view, fontVariationSettings);
        }

        return;
      }
      case 1: {
        AggregateListFuture combined = (AggregateListFuture)argument;
        Future future = (ObservableFuture)target;
        boolean allMustSucceed = combined.allMustSucceed;
        AtomicInteger remaining = combined.remaining;
        ArrayList values = combined.values;
        // This future's value is stored only while the combined future is still pending and still
        // has its values list.
        if(!combined.isDone() && values != null) {
          try {
            // declares the checked exception for the handler below
            if(false) {
              throw (ExecutionException)null;
            }

            Checks.checkState("Tried to set value from future which is not done", future.isDone());
            values.set(index, ViewFutureUtils.getUninterruptibly(future));
          }
          catch(CancellationException e) {
            // Failures cancel or fail the combined future only when allMustSucceed is set.
            // Otherwise the slot keeps whatever value it already held.
            if(allMustSucceed) {
              combined.cancel(false);
            }
          }
          catch(ExecutionException e) {
            if(allMustSucceed) {
              combined.result.setException(e.getCause());
            }
          }
          catch(RuntimeException e) {
            if(allMustSucceed) {
              combined.result.setException(e);
            }
          }
          catch(Error e) {
            // An Error fails the combined future whatever allMustSucceed says.
            combined.result.setException(e);
          }
          finally {
            // Runs whatever the outcome of the try. With three inputs, the third decrement gives
            // left == 0 and publishes a copy of the list, so later changes to values do not alter
            // the result.
            int left = remaining.decrementAndGet();
            Checks.checkState("Less than 0 remaining futures", left >= 0);
            if(left == 0) {
              ArrayList latest = combined.values;
              if(latest != null) {
                combined.result.set(new ArrayList(latest));
              }
              else {
                Checks.checkState(null, combined.isDone());
              }
            }
          }
        }
        else {
          // Reaching this branch after the combined future has finished is accepted only when
          // allMustSucceed is set, since a failure may have ended it early.
          Checks.checkState("Future was done before all dependencies completed", allMustSucceed);
        }

        return;
      }
      case 2: {
        View view = (RelativeLayout)target;
        int padding = DimenUtils.dpToPx(20);
        BottomPanelFragment panel = (BottomPanelFragment)argument;
        // For example, index 1800 and a measured height of 600 give an offset of 1200, which
        // becomes the container's translationY.
        panel.panelOffset = index - view.getMeasuredHeight();
        ((FrameLayout)panel.getBinding().container).setTranslationY(panel.panelOffset);
        panel.statusBarHeight = ActivityUtils.statusBarHeight(view);
        panel.navigationBarHeight = ActivityUtils.navigationBarHeight(view);
        // The root takes the view's top padding, and the container gets 20 dp above and 20 dp plus
        // the navigation bar height below.
        panel.topPadding = view.getPaddingTop();
        ((RelativeLayout)panel.getBinding().root).setPadding(0, panel.topPadding, 0, 0);
        ((FrameLayout)panel.getBinding().container).setPadding(0, padding, 0, panel.navigationBarHeight + padding);
        return;
      }
      default:
        ((DependencyNotifier)target).onDependencyResolved(index, ((ListenableFuture)argument));
        return;
    }
  }
}
