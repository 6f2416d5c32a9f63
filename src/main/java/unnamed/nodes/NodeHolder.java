package unnamed.nodes;

/** Node ValueCallback2 handles (NodeHolder names a composition-local map and a layout node elsewhere). */
public interface NodeHolder {
}
