/*
 * Abstract frame-callback base receiving onFrame timestamps in nanoseconds, built on
 * QueuedTransmitter.
 */
package unnamed;

public abstract class AnimationFrameLoop extends QueuedTransmitter {
	public abstract void onFrame(long timeNanos);

	public abstract void stop();

	protected AnimationFrameLoop() {
		super(false, 0);
	}
}
