/*
 * Base class for per-child callbacks of a CoordinatorLayout that supplies neutral defaults. Every
 * boolean hook returns false, every void hook does nothing, and saved state is the empty
 * placeholder. A subclass therefore overrides only the callbacks it reacts to, and inherits
 * harmless behaviour for the rest.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Default callbacks for a child view inside a CoordinatorLayout; subclasses override what they need.
 */
public abstract class CoordinatorBehavior {

    public void onAttachedToLayoutParams(CoordinatorLayout.LayoutParams params) {

    }

    public void onDetachedFromLayoutParams() {

    }

    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        return false;
    }

    public boolean onStartNestedScroll(View target, int axes, int type) {
        return false;
    }

    public boolean onNestedPreFling(View target) {
        return false;
    }

    public void onNestedPreScroll(View child, View target, int dy, int[] consumed, int type) {

    }

    /**
     * Reports the unconsumed distances as consumed.
     */
    public void onNestedScroll(CoordinatorLayout parent, View child, int dyConsumed,
            int dxUnconsumed, int dyUnconsumed, int[] consumed) {
        // Adds into the array rather than overwriting it, so amounts already recorded stay:
        // consumed {2, 0} with dxUnconsumed 5 and dyUnconsumed 3 becomes {7, 3}. dyConsumed is not
        // used.
        consumed[0] += dxUnconsumed;
        consumed[1] += dyUnconsumed;
    }

    public void onRestoreInstanceState(View child, Parcelable state) {

    }

    public boolean onDependentViewChanged(CoordinatorLayout parent, View child,
            View dependency) {
        return false;
    }

    public boolean layoutDependsOn(View child, View dependency) {
        return false;
    }

    public boolean onMeasureChild(CoordinatorLayout parent, View child,
            int parentWidthMeasureSpec, int widthUsed,
            int parentHeightMeasureSpec) {
        return false;
    }

    public boolean getInsetDodgeRect(CoordinatorLayout parent,
            View child, Rect rect) {
        return false;
    }

    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        return false;
    }

    public Parcelable onSaveInstanceState(View child) {
        // Returns a non-null empty state rather than null, so a caller that saves the result
        // always gets a Parcelable.
        return View.BaseSavedState.EMPTY_STATE;
    }

    public boolean onRequestChildRectangleOnScreen(Rect rectangle, View child) {
        return false;
    }

    public void onStopNestedScroll(View child, View target, int type) {

    }

    public boolean onTouchEvent(View child, MotionEvent ev) {
        return false;
    }
}
