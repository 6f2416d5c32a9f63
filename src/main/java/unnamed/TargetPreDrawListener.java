/*
 * Pre-draw listener with three modes set by the constructor. Two modes wait for a view to have a
 * usable size and then hand it to the pending size callbacks; the third passes each pre-draw to
 * CoordinatorLayout.onChildViewsChanged. Determiners are held through weak references, so the
 * listener does not keep them alive. Once callbacks receive a size, the listener is removed and
 * the callback list is cleared. Every mode returns true, so drawing is never cancelled.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class TargetPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
   public final byte kind;
   /**
    * A WeakReference to a determiner for kinds 0 and 1, and the CoordinatorLayout itself for kind
    * 2.
    */
   public final Object holder;

   public TargetPreDrawListener(ViewSizeDeterminer determiner) {
      this.kind = 1;
      this.holder = new WeakReference(determiner);
   }

   public TargetPreDrawListener(CustomViewSizeDeterminer determiner) {
      this.kind = 0;
      this.holder = new WeakReference(determiner);
   }

   public TargetPreDrawListener(CoordinatorLayout layout) {
      this.kind = 2;
      this.holder = layout;
   }

   @Override
   public final boolean onPreDraw() {
      switch(this.kind) {
      case 0: {
         // Level 2 is Log.VERBOSE, so the message appears only when verbose logging is enabled for
         // the tag.
         if (Log.isLoggable("CustomViewTarget", 2)) {
            Log.v("CustomViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
         }

         // If the determiner has been garbage collected, nothing is done.
         CustomViewSizeDeterminer determiner = (CustomViewSizeDeterminer)((WeakReference)this.holder).get();
         if (determiner != null) {
            ArrayList callbacks = determiner.callbacks;
            View view = determiner.view;
            if (!callbacks.isEmpty()) {
               int horizontalPadding = view.getPaddingLeft() + view.getPaddingRight();
               int verticalPadding = view.getPaddingTop() + view.getPaddingBottom();
               ViewGroup.LayoutParams params = view.getLayoutParams();
               int layoutSize;
               // A view without LayoutParams passes 0 as the requested size.
               if (params != null) {
                  layoutSize = params.width;
               } else {
                  layoutSize = 0;
               }

               // getTargetDimension derives the width from the view width, the layout width and
               // the horizontal padding.
               int width = determiner.getTargetDimension(view.getWidth(), layoutSize, horizontalPadding);
               ViewGroup.LayoutParams params2 = view.getLayoutParams();
               if (params2 != null) {
                  layoutSize = params2.height;
               } else {
                  layoutSize = 0;
               }

               int height = determiner.getTargetDimension(view.getHeight(), layoutSize, verticalPadding);
               // Each dimension must be positive or Integer.MIN_VALUE; e.g. width 300 with height
               // 0 waits for a later pre-draw.
               if ((width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE)) {
                  // Iterates over a copy so callbacks can change the list while the loop runs.
                  Iterator iterator = (new ArrayList(callbacks)).iterator();

                  while(iterator.hasNext()) {
                     SizeCallback callback = (SizeCallback)iterator.next();
                     callback.onSizeReady(width, height);
                  }

                  ViewTreeObserver observer = view.getViewTreeObserver();
                  // Calling remove on an observer that is no longer alive throws
                  // IllegalStateException, so the call is guarded.
                  if (observer.isAlive()) {
                     observer.removeOnPreDrawListener(determiner.preDrawListener);
                  }

                  // Clearing the field and the list marks that no listener is attached and no
                  // callbacks are pending.
                  determiner.preDrawListener = null;
                  callbacks.clear();
               }
            }
         }

         return true;
      }
      // Same steps as kind 0, for the determiner of a ViewTarget.
      case 1: {
         if (Log.isLoggable("ViewTarget", 2)) {
            Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
         }

         ViewSizeDeterminer determiner = (ViewSizeDeterminer)((WeakReference)this.holder).get();
         if (determiner != null) {
            ArrayList callbacks = determiner.callbacks;
            View view = determiner.view;
            if (!callbacks.isEmpty()) {
               int horizontalPadding = view.getPaddingLeft() + view.getPaddingRight();
               int verticalPadding = view.getPaddingTop() + view.getPaddingBottom();
               ViewGroup.LayoutParams params = view.getLayoutParams();
               int layoutSize;
               if (params != null) {
                  layoutSize = params.width;
               } else {
                  layoutSize = 0;
               }

               int width = determiner.getTargetDimension(view.getWidth(), layoutSize, horizontalPadding);
               ViewGroup.LayoutParams params2 = view.getLayoutParams();
               if (params2 != null) {
                  layoutSize = params2.height;
               } else {
                  layoutSize = 0;
               }

               int height = determiner.getTargetDimension(view.getHeight(), layoutSize, verticalPadding);
               if ((width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE)) {
                  Iterator iterator = (new ArrayList(callbacks)).iterator();

                  while(iterator.hasNext()) {
                     SizeCallback callback = (SizeCallback)iterator.next();
                     callback.onSizeReady(width, height);
                  }

                  ViewTreeObserver observer = view.getViewTreeObserver();
                  if (observer.isAlive()) {
                     observer.removeOnPreDrawListener(determiner.preDrawListener);
                  }

                  determiner.preDrawListener = null;
                  callbacks.clear();
               }
            }
         }

         return true;
      }
      default:
         ((CoordinatorLayout)this.holder).onChildViewsChanged(0);
         return true;
      }
   }
}
