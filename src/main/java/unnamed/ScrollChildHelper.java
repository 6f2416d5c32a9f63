/*
 * Nested-scroll callbacks for start, accept, pre-scroll, scroll and stop. Each callback takes a
 * type argument, and onNestedPreScroll also takes a consumed array.
 */
package unnamed;

import android.view.View;

public interface ScrollChildHelper
{
	void onNestedScrollAccepted(View child, View target, int axes, int type);

	void onStopNestedScroll(View target, int type);

	void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);
	
	void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);

	boolean onStartNestedScroll(View child, View target, int axes, int type);
}
