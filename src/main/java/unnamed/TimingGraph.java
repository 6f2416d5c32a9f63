/*
 * Computes how far a timing reach extends through a graph of nodes grouped by owner. minimumReach
 * and maximumReach are mirror-image recursions that walk child nodes belonging to other owners and
 * combine the results with min or max. Each child is visited with its own time added to the
 * incoming reach. Nodes owned by a GraphSource end the recursion and return the reach unchanged.
 */
package unnamed;

import java.util.ArrayList;

public final class TimingGraph {
    public GraphOwner graph;
    public ArrayList entries;

    public static long minimumReach(GraphNode node, long reach) {
        GraphOwner owner = node.owner;
        ArrayList edges = node.edges;
        if (owner instanceof GraphSource) {
            return reach;
        }
        int size = edges.size();
        long result = reach;
        for (int index = 0; index < size; index++) {
            GraphEdge edge = (GraphEdge) edges.get(index);
            if (edge instanceof GraphNode) {
                GraphNode child = (GraphNode) edge;
                if (child.owner != owner) {
                    result = Math.min(result, minimumReach(child, child.time + reach));
                }
            }
        }
        GraphNode start = owner.start;
        GraphNode end = owner.end;
        // At an owner's start node, the owner's length is subtracted and the walk continues from
        // its end node. For example, reach 10, length 4 and end.time 1 give l2 = 6 and a candidate
        // of 5.
        if (node == start) {
            long l2 = reach - owner.length();
            return Math.min(Math.min(result, minimumReach(end, l2)), l2 - end.time);
        }
        return result;
    }

    public static long maximumReach(GraphNode node, long reach) {
        GraphOwner owner = node.owner;
        ArrayList edges = node.edges;
        if (owner instanceof GraphSource) {
            return reach;
        }
        int size = edges.size();
        long result = reach;
        for (int index = 0; index < size; index++) {
            GraphEdge edge = (GraphEdge) edges.get(index);
            if (edge instanceof GraphNode) {
                GraphNode child = (GraphNode) edge;
                if (child.owner != owner) {
                    result = Math.max(result, maximumReach(child, child.time + reach));
                }
            }
        }
        GraphNode end = owner.end;
        GraphNode start = owner.start;
        // Mirror case: at the end node, the length is added and the walk continues from the start
        // node. For example, reach 10, length 4 and start.time 1 give l2 = 14 and a candidate of
        // 13.
        if (node == end) {
            long l2 = reach + owner.length();
            return Math.max(Math.max(result, maximumReach(start, l2)), l2 - start.time);
        }
        return result;
    }
}
