/*
 * Callback with a single method that receives one data chunk at a time.
 */
package unnamed;

public interface Listener2 {
  void dispatch(DataChunk chunk);
}
