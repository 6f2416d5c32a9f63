package unnamed;

/**
 * The main database's `properties` DAO (Room generates {@link PropertyDao} from it): writes rows
 * (replacing a row with the same key), deletes and reads a value by key, and updates a key's
 * value; the static form stamps the update with the current time.
 */
public interface RequestInvoker extends Listener {
	Object insert(Object[] values, kotlin.coroutines.Continuation continuation);

	Object deleteByKey(String key, kotlin.coroutines.Continuation continuation);

	Object getValue(String key, kotlin.coroutines.Continuation continuation);

	Object updateValue(String key, String value, String updatedAt, kotlin.coroutines.Continuation continuation);

	public static Object invokeWithDefaults(RequestInvoker requestInvoker, String key, String value, kotlin.coroutines.Continuation continuation) {
		return requestInvoker.updateValue(key, value, TimeUtil.currentTime(), continuation);
	}
}
