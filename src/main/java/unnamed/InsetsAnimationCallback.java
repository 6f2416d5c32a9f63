/*
 * Keeps a compose host's current and target insets of type 8 in step with the window, for plain
 * inset changes and for inset animations. onPrepare marks an animation as pending, onStart clears
 * animating, onProgress applies each frame, and onEnd settles both values from the last recorded
 * insets. Between onPrepare and onEnd, onApplyWindowInsets moves only the target. On SDK 30 it
 * also posts this Runnable, so that run can settle the insets if onStart never arrives.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.List;

public final class InsetsAnimationCallback extends SizedAdapterBase implements Runnable, InsetsListener, View.OnAttachStateChangeListener {
  public boolean animating;
  public boolean deferred;
  public final ComposeHostHolder insetsHolder;
  public WindowInsets2 lastInsets;

  public InsetsAnimationCallback(ComposeHostHolder holder) {
    // Passes 1 when the holder does not consume insets and 0 when it does.
    super(!holder.consumeInsets ? 1 : 0);
    this.insetsHolder = holder;
  }

  @Override
  public WindowInsets2 onApplyWindowInsets(View view, WindowInsets2 insets) {
    this.lastInsets = insets;
    ComposeHostHolder holder = this.insetsHolder;
    InsetsValue targetInsets = holder.targetInsets;
    InsetsImpl impl = insets.impl;
    targetInsets.update(InsetsConversions.fromInsets(impl.getInsets(8)));
    // While an animation is pending, the current value is left alone and only the target follows
    // the new insets.
    if (this.animating) {
      if (Build.VERSION.SDK_INT == 30) {
        view.post(this);
      }
    } else if (!this.deferred) {
      InsetsValue currentInsets = holder.currentInsets;
      currentInsets.update(InsetsConversions.fromInsets(impl.getInsets(8)));
      ComposeHostHolder.applyInsets(holder, insets);
    }
    // Returning CONSUMED leaves no insets for child views; otherwise the same insets pass on
    // unchanged.
    return holder.consumeInsets ? WindowInsets2.CONSUMED : insets;
  }

  @Override
  public void onViewAttachedToWindow(View view) {
    view.requestApplyInsets();
  }

  @Override
  public void onViewDetachedFromWindow(View view) {
  }

  @Override
  public void onEnd(InsetsAnimationCompat animation) {
    this.animating = false;
    this.deferred = false;
    WindowInsets2 lastInsets = this.lastInsets;
    // A zero-duration animation skips the update, and lastInsets is cleared either way.
    if (animation.impl.getDurationMillis() > 0L && lastInsets != null) {
      InsetsImpl windowInsetsControllerCompat = lastInsets.impl;
      ComposeHostHolder holder = this.insetsHolder;
      holder.currentInsets.update(InsetsConversions.fromInsets(windowInsetsControllerCompat.getInsets(8)));
      holder.targetInsets.update(InsetsConversions.fromInsets(windowInsetsControllerCompat.getInsets(8)));
      ComposeHostHolder.applyInsets(holder, lastInsets);
    }
    this.lastInsets = null;
  }

  @Override
  public void onPrepare(InsetsAnimationCompat animation) {
    animating = true;
    deferred = true;
  }

  @Override
  public WindowInsets2 onProgress(WindowInsets2 insets, List list) {
    ComposeHostHolder holder = this.insetsHolder;
    ComposeHostHolder.applyInsets(holder, insets);
    return holder.consumeInsets ? WindowInsets2.CONSUMED : insets;
  }

  @Override
  public AnimationBounds onStart(InsetsAnimationCompat animation, AnimationBounds bounds) {
    this.animating = false;
    return bounds;
  }

  @Override
  public void run() {
    // Does nothing once onStart has cleared animating, so a post that runs after a real animation
    // has begun changes no state.
    if (this.animating) {
      this.animating = false;
      this.deferred = false;
      WindowInsets2 lastInsets = this.lastInsets;
      if (lastInsets != null) {
        ComposeHostHolder holder = insetsHolder;
        InsetsImpl windowInsetsControllerCompat = lastInsets.impl;
        holder.currentInsets.update(InsetsConversions.fromInsets(windowInsetsControllerCompat.getInsets(8)));
        ComposeHostHolder.applyInsets(holder, lastInsets);
        this.lastInsets = null;
      }
    }
  }
}
