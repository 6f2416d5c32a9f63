/*
 * Callback interface receiving a single ResultValue through onResult.
 */
package unnamed;

public interface ResultListener7 {
	void onResult(ResultValue result);
}
