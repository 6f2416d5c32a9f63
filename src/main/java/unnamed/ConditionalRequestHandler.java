/*
 * Wraps one request run as an AsyncTransform: evaluate either starts requestSource.run with the
 * stored callback, settings, routing response and the callback's own timestamp, or returns
 * DoneFuture.EMPTY.
 */
package unnamed;

public final class ConditionalRequestHandler implements AsyncTransform {
	public final RequestSource requestSource;
	public final RequestSettings settings;
	public final RoutingResponse routingResponse;
	public final byte flag;
	public final RequestCallback callback;

	public ConditionalRequestHandler(RequestSource cjsuRequest, int routingTarget, RequestCallback callback, RequestSettings cjsuCallback, RoutingResponse cjsuRoutingResponse) {
		this.requestSource = cjsuRequest;
		this.flag = (byte) routingTarget;
		this.callback = callback;
		this.settings = cjsuCallback;
		this.routingResponse = cjsuRoutingResponse;
	}

	@Override
	public final ResultFuture evaluate(Object isDebug) {
		// The input must be a Boolean. The run is skipped when it is true or when flag is 4. Flag
		// keeps only the low byte of routingTarget, so 260 also gives 4.
		return (!(Boolean)isDebug&&this.flag!=4)?this.requestSource.run(this.callback,this.settings,this.routingResponse,this.callback.getTimestamp()):DoneFuture.EMPTY;
	}
}
