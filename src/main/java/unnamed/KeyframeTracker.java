/*
 * Tracks which item of an ordered keyframe list covers a progress value, keeping the current one
 * while progress stays inside its start-to-end range. update searches through findKeyframe only
 * when progress leaves that range. isCached compares the current keyframe and progress with the
 * pair recorded on its previous call, then records the new pair. A second constructor takes a
 * Context instead and puts an ActivityManager and a display-metrics helper into the same fields,
 * with value 1 lowered to 0 on low-RAM devices.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public final class KeyframeTracker implements KeyframeSource {
    public float value;
    public final Object source;
    public Object current;
    public Object cached;

    /**
     * In this form source holds the Context and current holds the ActivityManager; value starts at
     * 1 and drops to 0 when the device reports low RAM.
     */
    public KeyframeTracker(Context context) {
        this.value = 1.0f;
        this.source = context;
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        this.current = activityManager;
        this.cached = new MediaHelper((byte) 14, context.getResources().getDisplayMetrics());
        if (activityManager.isLowRamDevice()) {
            this.value = 0.0f;
        }
    }

    @Override
    public final KeyframeItem getCurrent() {
        return (KeyframeItem) this.current;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final float getStartProgress() {
        return ((KeyframeItem) ((List) this.source).get(0)).getStart();
    }

    @Override
    public final float getEndProgress() {
        List list = (List) this.source;
        return ((KeyframeItem) list.get(list.size() - 1)).getEnd();
    }

    @Override
    public final boolean isCached(float f) {
        // Returns true only when both the keyframe and the progress equal those from the previous
        // call; a miss stores the new pair. Because the list constructor sets cached to null and
        // value to -1, a first call normally misses.
        if (((KeyframeItem) this.cached) == ((KeyframeItem) this.current) && this.value == f) {
            return true;
        }
        this.cached = (KeyframeItem) this.current;
        this.value = f;
        return false;
    }

    @Override
    public final boolean update(float f) {
        // Range is start-inclusive, end-exclusive. While progress stays inside it, the result
        // reports whether the keyframe can still change output (false for constant ones). Leaving
        // it always returns true after picking a new keyframe.
        if (f >= ((KeyframeItem) this.current).getStart() && f < ((KeyframeItem) this.current).getEnd()) {
            return !((KeyframeItem) this.current).isConstant();
        }
        this.current = findKeyframe(f);
        return true;
    }

    public final KeyframeItem findKeyframe(float f) {
        List list = (List) this.source;
        // The last keyframe wins whenever progress reaches its start, so values past the end clamp
        // to it.
        KeyframeItem last = (KeyframeItem) list.get(list.size() - 1);
        if (f >= last.getStart()) {
            return last;
        }
        // Scans the middle keyframes from back to front and skips the current one. Example: ranges
        // [0,0.5), [0.5,0.8), [0.8,1]: 0.6 picks the middle item, 0.9 the last, and 0.2 falls
        // through to the first. A one-item list skips the loop.
        for (int index = list.size() - 2; index >= 1; index--) {
            KeyframeItem candidate = (KeyframeItem) list.get(index);
            if (((KeyframeItem) this.current) != candidate && f >= candidate.getStart() && f < candidate.getEnd()) {
                return candidate;
            }
        }
        return (KeyframeItem) list.get(0);
    }

    public KeyframeTracker(List list) {
        this.cached = null;
        this.value = -1.0f;
        this.source = list;
        // Starts at progress 0, so current holds a list item from construction on.
        this.current = findKeyframe(0.0f);
    }
}
