/*
 * An immutable MeasureResult that holds a width, a height, an extras map and a transform function.
 * A type byte is stored, and each accessor switches on it. In every accessor both branches return
 * the same field, so type does not change any result. b() returns without doing anything for every
 * type.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ImageInfo implements MeasureResult {
    public final byte type;
    public final int width;

    public final int height;
    public final Map extras;
    public final DispatchingFunction1 transform;


    /**
     * The arguments are width, height, the extras map and the transform, with type last.
     */
    public ImageInfo(int i, int i2, Map map, DispatchingFunction1 transform, byte type) {
        this.type = type;
        this.width = i;
        this.height = i2;
        this.extras = map;
        this.transform = transform;
    }

    private final void reset() {
    }

    @Override
    public int getWidth() {
        switch (this.type) {
            case 0:
                return this.width;
            default:
                return this.width;
        }
    }

    @Override
    public int getHeight() {
        switch (this.type) {
            case 0:
                return this.height;
            default:
                return this.height;
        }
    }

    private final void clear() {
    }

    @Override
    public Map a() {
        switch (this.type) {
            case 0:
                return this.extras;
            default:
                return this.extras;
        }
    }

    @Override
    public void b() {
        switch (this.type) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public Function1 e() {
        switch (this.type) {
            case 0:
                return this.transform;
            default:
                return this.transform;
        }
    }
}
