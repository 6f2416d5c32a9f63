/*
 * Single-method callback that is handed a JsonParser when a result is ready.
 */
package unnamed;

public interface ResultCallback9 {
   void onResult(JsonParser result);
}
