/*
 * Ignores its input and starts a buffering request with the arguments captured at construction.
 * When that request's future completes, a ResultStep built from the same values handles the
 * result. That step is wrapped together with the session that is current when apply runs. The
 * chained future is returned, and the follow-up runs on buffering's executor.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;

import com.google.common.util.concurrent.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class CachedRequestFactory implements AsyncFunction
{
	public final Buffering buffering;
	public final DownloadSource source;
	public final DownloadEvent event;
	public final DownloadTask2 task;
	public final String name;
	public final long value;
	public final RequestContext context;
	public final byte mode;

	public CachedRequestFactory(Buffering buffering, RequestContext context, DownloadSource source, DownloadEvent event, DownloadTask2 task, String name, long value, int mode)
	{
		this.buffering = buffering;
		this.context = context;
		this.source = source;
		this.event = event;
		this.task = task;
		this.name = name;
		this.value = value;
		this.mode = (byte) mode;
	}

	@Override
	public final ListenableFuture apply(Object input)
	{
		Buffering buffering = this.buffering;
		RequestContext context = this.context;
		DownloadSource source = this.source;
		DownloadEvent event = this.event;
		DownloadTask2 task = this.task;
		String name = this.name;
		long value = this.value;
		byte mode = this.mode;

		// Every call starts a new request, because the captured fields never change.
		ListenableFuture client = buffering.start(context, source, event, task, name, value, mode);

		ResultStep nextStep = new ResultStep(buffering, mode, context, source, task, value);

		int i = Tracing.depth;
		// Captured at apply time, not when the client future completes, so the follow-up gets the
		// caller's session.
		SessionHandle session = Executors3.current();

		return Futures.transformAsync(client, new som(session, nextStep, (byte) 3), (Executor) buffering.executor);
	}
}
