/*
 * Callback that takes a byte array and may throw either of two checked exception types.
 */
package unnamed;

public interface ByteArrayCallback {
	void accept2(byte[] input) throws GeneralException, CustomException;
}
