/*
 * Animates a path value whose width and height come from two separate path values. The animation
 * source combines one source from each part. Keyframes cannot be listed, so getTracks always
 * throws. isPlaying is true only while both parts report it.
 */
package unnamed;

import java.util.List;

public final class SplitDimensionPathValue implements PlaybackSource {
    public final PathValue widthPath;
    public final PathValue heightPath;

    public SplitDimensionPathValue(PathValue widthPath, PathValue heightPath) {
        this.widthPath = widthPath;
        this.heightPath = heightPath;
    }

    @Override
    public final KeyframeAnimation getSource() {
        return new SplitDimensionPathAnimation(this.widthPath.getSource(), this.heightPath.getSource());
    }

    @Override
    public final List getTracks() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isPlaying() {
        return this.widthPath.isPlaying() && this.heightPath.isPlaying();
    }
}
