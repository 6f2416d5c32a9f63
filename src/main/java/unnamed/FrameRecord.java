/*
 * A FrameValue carrying a name, an importance number and an untyped list of frames.
 */
package unnamed;

import java.util.List;

public final class FrameRecord extends FrameValue {
    public final String name;
    public final int importance;
    public final List frames;

    public FrameRecord(String name, int importance, List frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
