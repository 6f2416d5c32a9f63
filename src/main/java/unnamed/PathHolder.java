package unnamed;

public abstract class PathHolder extends VectorElement {

    public String pathName;
    public PathDataNode[] pathData = null;
    public int revision = 0;

    /**
     * Constructs an empty PathHolder.
     */
    public PathHolder() {
    }

    /**
     * Copy constructor of PathHolder.
     * @param copy The PathHolder which need to be copied.
     */
    public PathHolder(PathHolder copy) {
        // Copy pathName as the original name.
        pathName = copy.pathName;

        // Clone the PathData.
        PathDataNode[] source = copy.pathData;
        PathDataNode[] nodes = new PathDataNode[source.length];
        for (int i = 0; i < source.length; i++) {
            nodes[i] = new PathDataNode(source[i]);
        }
        pathData = nodes;
    }

    /**
     * @return the path data.
     */
    public PathDataNode[] getPathData() {
        return pathData;
    }

    /**
     * @return the path's name.
     */
    public String getPathName() {
        return pathName;
    }

    /**
     * When the new data has the same node count, and each node has the same type and parameter
     * count, values are written into the existing nodes. Those node objects stay in place, so
     * anyone holding them sees the new values. Otherwise pathData is replaced with fresh copies,
     * and the nodes passed in are never kept. The argument must not be null.
     */
    public void setPathData(PathDataNode[] pathDataNodeArrays) {
        PathDataNode[] current = pathData;
        int i = 0;
        match: {
            // Match two PathData objects and transfer them if so.
            if (current != null && pathDataNodeArrays != null && current.length == pathDataNodeArrays.length) {
                for (int j = 0; j < current.length; j++) {
                    PathDataNode node = current[j];
                    PathDataNode other = pathDataNodeArrays[j];
                    if (node.type != other.type || node.params.length != other.params.length) {
                        break match;
                    }
                }
                // Only directly copy when two sides match.
                PathDataNode[] target = pathData;
                for (int j = 0; j < pathDataNodeArrays.length; j++) {
                    target[j].type = pathDataNodeArrays[j].type;
                    int k = 0;
                    while (true) {
                        float[] params = pathDataNodeArrays[j].params;
                        if (k >= params.length) {
                            break;
                        }
                        target[j].params[k] = params[k];
                        k++;
                    }
                }
                return;
            }
        }
        PathDataNode[] copies = new PathDataNode[pathDataNodeArrays.length];
        for (; i < pathDataNodeArrays.length; i++) {
            copies[i] = new PathDataNode(pathDataNodeArrays[i]);
        }
        pathData = copies;
    }

}
