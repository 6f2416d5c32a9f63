/*
 * A graph node whose type comes from the kind of its owner. The first time it is finished, it
 * records the value and notifies each dependent edge.
 */
package unnamed;

import java.util.Iterator;

public class ChainedStage extends GraphNode {
    public int stage;

    public ChainedStage(GraphOwner graphOwner) {
        super(graphOwner);
        if (graphOwner instanceof PrimaryGraphOwner) {
            // Owners that are PrimaryGraphOwner give type 2, and all other owners give type 3.
            this.nodeType = 2;
        } else {
            this.nodeType = 3;
        }
    }

    @Override
    public final void finish(int value) {
        // This guard makes finish take effect once. Later calls keep the first value and notify no
        // one.
        if (!this.resolved) {
            this.resolved = true;
            this.value = value;
            Iterator it = this.dependents.iterator();
            while (it.hasNext()) {
                GraphEdge edge = (GraphEdge) it.next();
                edge.update(edge);
            }
        }
    }
}
