/*
 * Key handler for a slider that turns navigation keys into new values for the current value-change
 * callback, returning whether the key was consumed. The step is the distance between the state's
 * current and limit values split into steps plus one parts, or into 100 parts when steps is zero
 * or less. Releasing any of those keys calls the optional callback held in onKeyAction.
 */
package unnamed;

import androidx.compose.material3.SliderState;

import androidx.compose.runtime.MutableState;
import android.view.KeyEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SliderKeyHandler implements Function1 {

    public final boolean enabled;
    public final SliderState sliderState;
    public final int steps;
    /**
     * Holds the value-change callback, read afresh at each key press, so a replaced callback takes
     * effect without a new handler.
     */
    public final MutableState onValueChange;
    public final float startValue;
    public final boolean isRtl;
    public final MutableState onKeyAction;

    public SliderKeyHandler(boolean enabled, SliderState sliderState, int steps,
                        MutableState onValueChange, float startValue,
                        boolean isRtl, MutableState onKeyAction) {
        this.enabled = enabled;
        this.sliderState = sliderState;
        this.steps = steps;
        this.onValueChange = onValueChange;
        this.startValue = startValue;
        this.isRtl = isRtl;
        this.onKeyAction = onKeyAction;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyEvent keyEvent = ((KeyEventWrapper) obj).event;
        SliderState state = this.sliderState;
        float currentValue = state.current;

        // A disabled slider reports every key as not handled.
        if (!this.enabled) {
            return Boolean.FALSE;
        }

        int actionType = AssetRow.getType(keyEvent);
        boolean handled = false;

        if (actionType == 2) {
            // Key Down Logic
            float limit = state.limit;
            float abs = Math.abs(currentValue - limit);
            int i = this.steps;
            if (i > 0) {
                i++;
            } else {
                i = 100;
            }
            // Example: current 0, limit 10 and steps 4 give 5 parts and a step of 2.
            float stepVal = abs / i;

            long modifiers = ClassUtils.shiftToHigh(keyEvent.getKeyCode());
            float targetVal = this.startValue;
            MutableState uiCallback = this.onValueChange;

            // Up and right add one step to startValue, while down and left subtract one; right and
            // left are reversed when isRtl is set, and each result goes through
            // IntRanges.coerceToRange with the state. Home sends the limit and End the current
            // value, both directly.
            if (Constants3.keysEqual(modifiers, Constants3.KEY_UP)) {
                ((Function1) uiCallback.getValue()).invoke(IntRanges.coerceToRange(targetVal + stepVal, state));
                handled = true;
            } else if (Constants3.keysEqual(modifiers, Constants3.KEY_DOWN)) {
                ((Function1) uiCallback.getValue()).invoke(IntRanges.coerceToRange(targetVal - stepVal, state));
                handled = true;
            } else if (Constants3.keysEqual(modifiers, Constants3.KEY_RIGHT)) {
                ((Function1) uiCallback.getValue()).invoke(IntRanges.coerceToRange(targetVal + (!this.isRtl ? 1 : -1) * stepVal, state));
                handled = true;
            } else if (Constants3.keysEqual(modifiers, Constants3.KEY_LEFT)) {
                ((Function1) uiCallback.getValue()).invoke(IntRanges.coerceToRange(targetVal - (!this.isRtl ? 1 : -1) * stepVal, state));
                handled = true;
            } else if (Constants3.keysEqual(modifiers, Constants3.KEY_HOME)) {
                ((Function1) uiCallback.getValue()).invoke(limit);
                handled = true;
            } else if (Constants3.keysEqual(modifiers, Constants3.KEY_END)) {
                ((Function1) uiCallback.getValue()).invoke(currentValue);
                handled = true;
            } else if (Constants3.keysEqual(modifiers, Constants3.KEY_PAGE_UP)) {
                // Page keys move by i / 10 steps, kept within 1 to 10. Steps 0 gives 100 parts and
                // a ten-step jump, while steps 4 gives 5 parts and one step. Page up subtracts and
                // page down adds.
                int stepMultiplier = IntRanges.coerceIn(i / 10, 1, 10);
                ((Function1) uiCallback.getValue()).invoke(IntRanges.coerceToRange(targetVal - stepMultiplier * stepVal, state));
                handled = true;
            } else if (Constants3.keysEqual(modifiers, Constants3.KEY_PAGE_DOWN)) {
                int stepMultiplier = IntRanges.coerceIn(i / 10, 1, 10);
                ((Function1) uiCallback.getValue()).invoke(IntRanges.coerceToRange(targetVal + stepMultiplier * stepVal, state));
                handled = true;
            }

        } else if (actionType == 1) {
            // Key Up Logic
            long modifiers = ClassUtils.shiftToHigh(keyEvent.getKeyCode());

            // Releasing any of the same eight keys runs the optional callback and counts as
            // handled; other keys and other event types return false.
            if (Constants3.keysEqual(modifiers, Constants3.KEY_UP) || Constants3.keysEqual(modifiers, Constants3.KEY_DOWN) ||
                    Constants3.keysEqual(modifiers, Constants3.KEY_RIGHT) || Constants3.keysEqual(modifiers, Constants3.KEY_LEFT) ||
                    Constants3.keysEqual(modifiers, Constants3.KEY_HOME) || Constants3.keysEqual(modifiers, Constants3.KEY_END) ||
                    Constants3.keysEqual(modifiers, Constants3.KEY_PAGE_UP) || Constants3.keysEqual(modifiers, Constants3.KEY_PAGE_DOWN)) {

                Function0 callback = (Function0) this.onKeyAction.getValue();
                if (callback != null) {
                    callback.invoke();
                }
                handled = true;
            }
        }

        return handled;
    }
}
