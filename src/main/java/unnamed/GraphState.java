/*
 * Named graph state values, with shared starting and started constants that each carry a label
 * string.
 */
package unnamed;

public final class GraphState extends GraphStateBase
{
    public static final GraphState STARTED = new GraphState("GRAPH_STARTED");
    public static final GraphState STARTING = new GraphState("GRAPH_STARTING");

    public GraphState(String str)
    {
        super(str);
    }
}
