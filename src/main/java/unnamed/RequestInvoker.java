package unnamed;

public interface RequestInvoker extends Listener {
	public static Object invokeWithDefaults(RequestInvoker requestInvoker, String key, String value, SuspendLambdaBase continuation) {
		return ((DefaultRequestInvoker) requestInvoker).updateValue(key, value, TimeUtil.currentTime(), continuation);
	}
}
