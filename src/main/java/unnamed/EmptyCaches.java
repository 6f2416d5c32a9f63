package unnamed;

import androidx.collection.MutableIntObjectMap;

/**
 * The shared empty keyframe map FloatRecorder reads.
 */
public final class EmptyCaches {
    public static final MutableIntObjectMap EMPTY = new MutableIntObjectMap(0);

    private EmptyCaches() {
    }
}
