/*
 * Detects a player stuck in one sub-state. While the player runs outside main states 1 and 4, with
 * a sub-state other than 0 or 1, refresh starts timing the current sub-state. Once that same
 * sub-state has lasted delayMs, it reports a FailureEvent with code 1003 through the player
 * holder's callback. Starting a timer schedules message 4 on the host handler. Leaving those
 * conditions cancels the message and clears pending.
 */
package unnamed;

import android.os.SystemClock;

public final class DelayedStateUpdater {
    public final PlayerComponents host;
    public int lastState;
    public long lastTime;
    public final int delayMs;
    public boolean pending;

    public DelayedStateUpdater(PlayerComponents host, int delayMs) {
        this.host = host;
        this.delayMs = delayMs;
    }

    public final void refresh() {
        MessageHandler messageHandler = (MessageHandler) this.host.handler;
        ServiceImpl serviceImpl = (ServiceImpl) this.host.player;
        int state = serviceImpl.getSubState();
        if (serviceImpl.isRunning() && serviceImpl.getMainState() != 1 && serviceImpl.getMainState() != 4 && state != 0 && state != 1) {
            ((TimeSource) this.host.clock).getClass();
            // The getClass call just before this only forces a null check on the clock. Time is
            // read from elapsedRealtime, which keeps counting during deep sleep and is not changed
            // by wall-clock edits.
            long now = SystemClock.elapsedRealtime();
            // For example, with delayMs 2000, sub-state 2 seen at 10000 ms starts the timer. If it
            // is still 2 at 12000 ms, 2000 >= 2000 and a failure is reported. A change to 3
            // restarts timing from that moment.
            if (this.pending && this.lastState == state) {
                if (now - this.lastTime >= this.delayMs) {
                    ((ServiceHolder2) this.host.playerHolder).callback.onFailure(new FailureEvent(2, new StallTimeout(4, this.delayMs), 1003));
                }
            } else {
                this.pending = true;
                this.lastTime = now;
                this.lastState = state;
                messageHandler.removeMessages(4);
                messageHandler.sendEmptyMessageDelayed(4, this.delayMs);
            }
        } else {
            if (this.pending) {
                messageHandler.removeMessages(4);
            }
            this.pending = false;
        }
    }
}
