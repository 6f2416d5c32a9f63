/*
 * Carries a byte mode plus two objects and serves one of two roles, set by which constructor built
 * it. Built from a target and a callback, applyTo forwards the event context and code to the
 * target together with mode and callback. Built from two positions, invoke tells a listener first
 * of a rate change and then of a position discontinuity, passing mode as the reason.
 */
package unnamed;

public final class ByteBoundAction implements LifecycleEventMapper, ValueConsumer {
    public final byte mode;

    public final Object first;
    public final Object second;

    @Override
    public final void applyTo(EventContext context, int code) {
        ((ActionTarget) this.first).handle(context, code, mode, (ActionCallback3) this.second);
    }

    @Override
    public final void invoke(Object event) {
        PositionInfo oldPosition = (PositionInfo) this.first;
        PositionInfo newPosition = (PositionInfo) this.second;
        PlayerEventListener listener = (PlayerEventListener) event;
        byte reason = this.mode;
        listener.onPlaybackRateChanged(reason);
        listener.onPositionDiscontinuity(reason, oldPosition, newPosition);
    }

    public ByteBoundAction(int mode, PositionInfo first, PositionInfo second) {
        // Narrowed to a byte, so values outside -128..127 wrap: 300 is stored as 44.
        this.mode = (byte) mode;
        this.first = first;
        this.second = second;
    }

    public ByteBoundAction(ActionTarget target, int mode, ActionCallback3 callback) {
        this.first = target;
        this.mode = (byte) mode;
        this.second = callback;
    }

}
