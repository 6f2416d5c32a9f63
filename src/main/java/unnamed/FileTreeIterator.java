/*
 * Lazily walks a file tree depth-first using a stack of per-directory states. The constructor
 * seeds the stack with a directory state or a single-file state, or ends the walk at once when the
 * start is neither. computeNext drives the stack, and createNode builds a top-down or bottom-up
 * state from the walk's direction.
 */
package unnamed;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Objects;

public final class FileTreeIterator extends BaseIterator {
    public final FileWalk config;
    public final ArrayDeque stack;

    public FileTreeIterator(FileWalk config0) {
        super(0);
        config = config0;
        stack = new ArrayDeque();
        File root = config0.start;
        if (root.isDirectory()) {
            stack.push(createNode(root));
        } else if (root.isFile()) {
            stack.push(new SingleFileState(Objects.requireNonNull(root)));
        } else {
            // nothing to walk
            state = 2;
        }
    }

    @Override
    public final void computeNext() {
        File next;
        while (true) {
            WalkState topFrame = (WalkState) this.stack.peek();
            if (topFrame == null) {
                next = null;
                break;
            }
            // Each frame yields its next file, or null when it is exhausted. A file is returned
            // when it is the frame's root, is not a directory, or the stack already holds maxDepth
            // frames; otherwise its state is pushed and the loop descends. For example, with
            // maxDepth 1 the start's children are returned but never entered.
            next = topFrame.step();
            if (next == null) {
                this.stack.pop();
            } else if (next.equals(topFrame.root) || !next.isDirectory() || this.stack.size() >= this.config.maxDepth) {
                break;
            } else {
                this.stack.push(createNode(next));
            }
        }
        // 1: a next file is ready, 2: the walk is over
        if (next != null) {
            this.nextValue = next;
            this.state = 1;
        } else {
            this.state = 2;
        }
    }

    /**
     * Direction ordinal 0 gives a top-down state and 1 gives a bottom-up state. Any other ordinal
     * calls Logger2.unreachable.
     */
    public final DirectoryState createNode(File parent) {
        FileWalk walk = config;
        int iOrdinal = walk.direction.ordinal();
        if (iOrdinal == 0) {
            return new TopDownDirectoryState(this, parent);
        }
        if (iOrdinal == 1) {
            return new BottomUpDirectoryState(this, parent);
        }
        Logger2.unreachable();
        return null;
    }
}
