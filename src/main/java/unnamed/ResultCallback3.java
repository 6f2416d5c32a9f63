/*
 * Callback that receives a single sync Event result.
 */
package unnamed;

import unnamed.sync.Event;

public interface ResultCallback3 {
	void onResult(Event event);
}
