/*
 * Record of a pointer event, built from a list of pointer records and an optional EventWrapper
 * that holds the platform MotionEvent. If that MotionEvent exists, its classification, button
 * state and meta state are copied, and its masked action is mapped to an actionType code.
 * Otherwise those fields stay 0 and actionType is worked out from the pointers. Construction calls
 * getCurrentEvent several times.
 */
package unnamed;

import android.os.Build;
import android.view.MotionEvent;

import java.util.List;

public final class TouchEventState {
    public final List pointers;
    public final EventWrapper source;
    public final int buttonState;
    public final int metaState;
    public final int classification;
    public byte actionType;

    public TouchEventState(List list, EventWrapper eventWrapper) {
        this.pointers = list;
        this.source = eventWrapper;
        // getClassification exists only from API 29, so it is guarded by the version check, and
        // older versions store 0.
        this.classification = Build.VERSION.SDK_INT >= 29 && getCurrentEvent() != null ? getCurrentEvent().getClassification() : 0;
        this.buttonState = getCurrentEvent() != null ? getCurrentEvent().getButtonState() : 0;
        this.metaState = getCurrentEvent() != null ? getCurrentEvent().getMetaState() : 0;
        int type;
        MotionEvent currentEvent = getCurrentEvent();
        if (currentEvent != null) {
            // classification 3 is a two-finger swipe and 5 a pinch (API 34+)
            boolean swipe = Build.VERSION.SDK_INT >= 34 && currentEvent.getClassification() == 3;
            boolean pinch = Build.VERSION.SDK_INT >= 34 && currentEvent.getClassification() == 5;
            // Masked actions are MotionEvent constants: 0 down, 1 up, 2 move, 5 pointer down, 6
            // pointer up, 7 hover move, 8 scroll, 9 hover enter, 10 hover exit. For example, a
            // move during a pinch on API 34 gives 8, and the same move with no gesture
            // classification gives 3.
            switch (currentEvent.getActionMasked()) {
                case 0:
                    type = swipe ? 10 : 1;
                    break;
                case 1:
                    type = swipe ? 12 : 2;
                    break;
                case 2:
                case 7:
                    type = swipe ? 11 : pinch ? 8 : 3;
                    break;
                case 5:
                    type = swipe ? 10 : pinch ? 7 : 1;
                    break;
                case 6:
                    type = swipe ? 12 : pinch ? 9 : 2;
                    break;
                case 8:
                    type = 6;
                    break;
                case 9:
                    type = 4;
                    break;
                case 10:
                    type = 5;
                    break;
                // Other actions, such as cancel (3) or outside (4), map to 0.
                default:
                    type = 0;
                    break;
            }
        } else {
            // With no MotionEvent the default is 3. The first pointer found up gives 2 and the
            // first found down gives 1, with up checked before down for each pointer.
            type = 3;
            int size = list.size();
            for (int index = 0; index < size; index++) {
                Constraints constraints = (Constraints) list.get(index);
                if (ArrayUtils.isUp(constraints)) {
                    type = 2;
                    break;
                }
                if (ArrayUtils.isDown(constraints)) {
                    type = 1;
                    break;
                }
            }
        }
        this.actionType = (byte) type;
    }

    public final MotionEvent getCurrentEvent() {
        EventWrapper eventWrapper = this.source;
        if (eventWrapper != null) {
            // The MotionEvent comes from the dispatcher's secondary slot, and the casts require
            // dispatcher to be a MultiDispatcher.
            return (MotionEvent) ((MultiDispatcher) eventWrapper.dispatcher).secondary;
        }
        return null;
    }
}
