/*
 * Base for measurers over a chain of field nodes. Subclasses may override the size, enabled,
 * acceptance and spec hooks, while findNode walks forward from a node to the next one with content
 * and caches the result. The cached node is reused only while it lies past the starting node's
 * position.
 */
package unnamed;

public abstract class Measurer {
    public final MeasureContext context;
    public final TypedHolder2 policy;
    public int mode;
    public FieldNode lastNode;
    public MeasureState cachedState;

    public Measurer(MeasureContext context, TypedHolder2 policy) {
        context.getClass();
        this.context = context;
        this.policy = policy;
        this.mode = -2;
    }

    public boolean isEnabled() {
        return false;
    }

    public int getSize(FieldNode field) {
        return field.size();
    }

    public MeasureState hasSize(MeasureContext context, FieldNode field) {
        context.getClass();
        // An index of -1 gets a new MeasureState(2, 1, 1); every other node shares DEFAULT.
        if (field.index == -1) {
            return new MeasureState(2, 1, 1);
        }
        return MeasureState.DEFAULT;
    }

    public boolean accepts(FieldNode field) {
        return true;
    }

    public MarkdownText getDefaultSpec() {
        return InsetsController.DEFAULT;
    }

    public final FieldNode findNode(FieldNode field, int size) {
        int position = field.position;
        FieldNode lastNode = this.lastNode;
        if (lastNode != null && lastNode.position > position) {
            return lastNode;
        }
        // A size of 1 gives a skip of 0, so the search starts at field itself; a size of 0 or less
        // also takes no steps.
        int skip = size - 1;
        FieldNode node = field;

        // The skip always steps from the starting node.
        for (int skipped = 0; skipped < skip; skipped++) {
            node = field.next();
            if (node == null) {
                break;
            }
        }

        while (node != null && node.content() == null) {
            node = node.next();
        }

        // Caches the result only when it lies past field's position and otherwise clears the
        // cache, so a later call searches again.
        this.lastNode = node != null && node.position > position ? node : null;
        return node;
    }
}
