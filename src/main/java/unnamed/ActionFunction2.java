/*
 * A Function1 whose invoke does one of three jobs, picked by mode, using amount, first and second
 * as fixed operands. Mode 0 cancels the Cancelable it receives and draws into its recording
 * session shifted horizontally by amount, then rolls the session back. Mode 1 clamps an animated
 * value against amount and moves a FloatHolder onto the clamped value, cancelling the animation
 * when the value was clamped or not fully consumed. Every other mode, including the 2 set by the
 * first constructor, advances an AnimationClock2 to a frame time and passes the value change to a
 * callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class ActionFunction2 implements Function1 {
    // selects which of the functions below this instance performs
    public final byte mode;
    /**
     * Means a horizontal offset in mode 0, a clamp bound in mode 1 and a time scale in the clock
     * mode.
     */
    public final float amount;
    /**
     * The meaning of first and second depends on mode, and invoke casts them to match, so a wrong
     * pairing fails with ClassCastException.
     */
    public final Object first;
    public final Object second;

    /**
     * Fixes mode 2, the clock variant: first is the clock and second is the callback that receives
     * each change.
     */
    public ActionFunction2(AnimationClock2 animationClock2, float amount, Function1 function1) {
        this.mode = 2;
        this.amount = amount;
        this.first = animationClock2;
        this.second = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Cancelable cancelable = (Cancelable) obj;
                cancelable.cancel();
                RecordingSession recordingSession = cancelable.scope.session;
                // Taking the snapshot before any change lets the finally block roll the session
                // back.
                long snapshot = recordingSession.snapshot();
                recordingSession.commands().save();
                try {
                    ((CanvasState) recordingSession.state).translate(this.amount, 0.0f);
                    DrawCommands commands = ((RecordingSession) ((CanvasState) recordingSession.state).session).commands();
                    // The transform is wrapped in translations by zero and back, so it is applied
                    // about the origin.
                    commands.translate(0.0f, 0.0f);
                    commands.transform();
                    commands.translate(-0.0f, -0.0f);
                    ComposeOwner.draw(cancelable, (TransactionScope2) this.first, (FrameManager) this.second);
                    return Unit.INSTANCE;
                } finally {
                    // This runs even if draw throws, so the offset never leaks into later drawing.
                    StringBuilderFactory.restore(recordingSession, snapshot);
                }
            case 1:
                FloatHolder floatHolder = (FloatHolder) this.first;
                SpringFunction springFunction = (DefaultSpringFunction) this.second;
                AnimatedValue animatedValue = (AnimatedValue) obj;
                float bound = this.amount;
                // a positive bound caps the value from above, a negative one from below, zero pins it to zero
                float clamped = bound > 0.0f ? RangesKt.coerceAtMost(((Number) animatedValue.state.getValue()).floatValue(), bound) : bound < 0.0f ? RangesKt.coerceAtLeast(((Number) animatedValue.state.getValue()).floatValue(), bound) : 0.0f;
                // Example: bound 5 with value 8 gives clamped 5; a holder at 2 then gives delta 3.
                float delta = clamped - floatHolder.value;
                float consumed = springFunction.apply(delta);
                // The animation continues only if the spring consumed the whole delta and clamping
                // left the value unchanged. Both branches add the full delta, so the holder always
                // ends equal to clamped.
                if (delta == consumed && clamped == ((Number) animatedValue.state.getValue()).floatValue()) {
                    floatHolder.value += delta;
                } else {
                    animatedValue.cancel();
                    floatHolder.value += delta;
                }
                return Unit.INSTANCE;
            default:
                AnimationClock2 animationClock2 = (AnimationClock2) this.first;
                Function1 function1 = (Function1) this.second;
                long longValue = ((Long) obj).longValue();
                long startTime = animationClock2.startTime;
                // MIN_VALUE marks a clock with no frame yet, so its first frame counts as zero
                // elapsed time.
                if (startTime == Long.MIN_VALUE) {
                    animationClock2.startTime = longValue;
                    startTime = longValue;
                }
                float currentValue = animationClock2.value;
                SmoothingPath initial = new SmoothingPath(currentValue);
                SmoothingPath target = AnimationClock2.TARGET;
                float scale = this.amount;
                // a zero scale jumps straight to the end of the animation
                long playTime = scale == 0.0f
                        ? animationClock2.spec.duration(new SmoothingPath(currentValue), target, animationClock2.velocity)
                        : MathUtils.roundToLong((longValue - startTime) / scale);
                // Each call evaluates the spec from the current value over the time since the
                // previous frame, not since the start.
                float newValue = ((SmoothingPath) animationClock2.spec.valueAt(playTime, initial, target, animationClock2.velocity)).value;
                animationClock2.velocity = (SmoothingPath) animationClock2.spec.velocityAt(playTime, initial, target, animationClock2.velocity);
                // Storing this frame as the start makes the next call measure only the newer
                // interval.
                animationClock2.startTime = longValue;
                // Old minus new: a value dropping from 10 to 7 reports 3.
                float change = animationClock2.value - newValue;
                animationClock2.value = newValue;
                function1.invoke(Float.valueOf(change));
                return Unit.INSTANCE;
        }
    }

    /**
     * General constructor used for modes 0 and 1; mode picks the branch in invoke.
     */
    public ActionFunction2(float amount, Object first, Object second, byte mode) {
        this.mode = mode;
        this.amount = amount;
        this.first = first;
        this.second = second;
    }
}
