/*
 * Extends ContentBase with one callback that receives a NodeHolder.
 */
package unnamed;

import unnamed.nodes.ContentBase;
import unnamed.nodes.NodeHolder;

public interface ValueCallback2 extends ContentBase {
	void handle(NodeHolder n);
}
