/*
 * Callbacks for touch handling on a RecyclerView: an interception check, disallow-intercept
 * requests and event delivery.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerTouchListener
{
    boolean onInterceptTouchEvent(RecyclerView v, MotionEvent e);

    void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);

    void onTouchEvent(MotionEvent e);
}
