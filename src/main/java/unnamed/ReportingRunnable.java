/*
 * Future that runs a wrapped task. If the task throws, the exception is recorded on the future
 * with setException and then rethrown to the caller of run. pendingToString labels the future with
 * the task's description.
 */
package unnamed;

public final class ReportingRunnable extends com.google.common.util.concurrent.AbstractFuture implements Runnable {
	public final Runnable task;

	public ReportingRunnable(Runnable runnable) {
		// A null runnable fails at once with NullPointerException.
		runnable.getClass();
		this.task = runnable;
	}

	@Override
	public final void run() {
		try {
			this.task.run();
		} catch (Throwable e) {
			setException(e);
			throw e;
		}
	}

	@Override
	public final String pendingToString() {
		String l = StringFormat.concat("task=[", this.task.toString(), "]");
		return l;
	}
}
