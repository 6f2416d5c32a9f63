/*
 * A ScheduledFuture that is always due: getDelay reports 0 in any unit and compareTo places it
 * before any other Delayed, while the tag and value go to DelayedHolder as given.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ZeroDelayFuture extends DelayedHolder implements ScheduledFuture {
	@Override
	public final int compareTo(Object obj) {
		Delayed other = (Delayed) obj;
		return -1;
	}

	@Override
	public final long getDelay(TimeUnit unit) {
		return 0L;
	}

	public ZeroDelayFuture(byte tag, Object value) {
		super(tag, value);
	}
}
